package garteto.ads;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import garteto.advertisingid.ParcelHelper;
import garteto.webview.UrlEncoder;

/** Inserts the provided extras into the "content_info" object of the given JSON. */
public final class ContentInfoMerger implements Consumer {
  public final JSONObject extras;

  public ContentInfoMerger(JSONObject extras) {
    this.extras = extras;
  }

  @Override
  public final void accept(Object target) {
    JSONObject params = (JSONObject) target;
    try {
      JSONObject contentInfo = UrlEncoder.getOrCreateObject(params, "content_info");
      insertAll(contentInfo, extras);
    } catch (JSONException exception) {
      ParcelHelper.logError();
    }
  }

  /** Inserts all key-value pairs from extras into params. */
  private static void insertAll(JSONObject params, JSONObject extras) throws JSONException {
    for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
      String key = keys.next();
      params.put(key, extras.get(key));
    }
  }
}
