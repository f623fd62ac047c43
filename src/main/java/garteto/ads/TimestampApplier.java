package garteto.ads;

import org.json.JSONException;
import org.json.JSONObject;

import garteto.advertisingid.ParcelHelper;

public final class TimestampApplier implements Consumer {

  public final String timestamp;

  public TimestampApplier(String timestamp) {
    this.timestamp = timestamp;
  }

  @Override
  public final void accept(Object o) {
    JSONObject json = (JSONObject) o;
    try {
      // Replaces any earlier "ms" value. A JSONException is only logged and not rethrown.
      json.put("ms", timestamp);
    } catch (JSONException exception) {
      ParcelHelper.logError();
    }
  }
}
