/*
 * Parses a JSON object from a JsonReader into a params string and a Bundle of string signals. Only
 * the "params" and "signal_dictionary" keys are read and any other value is skipped; the reader
 * must be positioned at the start of an object. Dictionary entries are gathered into a map while
 * reading and copied into the Bundle after the closing brace is consumed.
 */
package garteto.ads;

import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public final class SignalParser {
    public String signalDictionary;
    public Bundle signals = new Bundle();
    public final String params;

    public SignalParser(JsonReader reader) throws IllegalStateException, IOException, JSONException, NumberFormatException {
        HashMap<String, String> signalDictionary = new HashMap<>();
        reader.beginObject();
        String paramsValue = "";
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null name is replaced so that hashCode can be called on it.
            if (name == null) {
                name = "";
            }
            int switchValue = -1;
            // The hash picks a candidate key and equals confirms it, so another name with a
            // colliding hash falls through to the skip branch.
            switch (name.hashCode()) {
                case -995427962:
                    if (name.equals("params")) {
                        switchValue = 0;
                        break;
                    }
                    break;
                case -271442291:
                    if (name.equals("signal_dictionary")) {
                        switchValue = 1;
                        break;
                    }
                    break;
            }
            switch (switchValue) {
                case 0:
                    // A repeated "params" key keeps the last value, and without the key params
                    // stays empty.
                    paramsValue = reader.nextString();
                    break;
                case 1:
                    // A repeated dictionary key replaces the whole earlier map instead of merging;
                    // a nested object or array as a value makes nextString throw.
                    signalDictionary = new HashMap<>();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        signalDictionary.put(reader.nextName(), reader.nextString());
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        this.params = paramsValue;
        reader.endObject();
        for (Map.Entry<String, String> entry : signalDictionary.entrySet()) {
            // Entries with a null key or value are skipped; e.g.
            // {"params":"p","signal_dictionary":{"a":"1"},"x":2} yields params "p" and a Bundle
            // holding a = "1".
            if (!(entry.getKey() == null || entry.getValue() == null)) {
                this.signals.putString(entry.getKey(), entry.getValue());
            }
        }
    }
}
