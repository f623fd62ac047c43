package garteto.ads;

import garteto.advertisingid.ParcelHelper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Returns the same JSONObject it receives; input that is not a JSONObject fails the cast with
 * ClassCastException.
 */
public final class JsonPrettyPrinter implements Function
{

    public static final Function INSTANCE = new JsonPrettyPrinter();

    @Override
    public final Object apply(Object input) throws JSONException{
        JSONObject jsonObject = (JSONObject)input;
        // The formatted text is not kept; only the calls around it remain.
        ParcelHelper.checkLogging();
        // toString(2) can still throw JSONException, which reaches the caller even though the text
        // is dropped.
        jsonObject.toString(2);
        ParcelHelper.checkLogging();
        return jsonObject;
    }

}
