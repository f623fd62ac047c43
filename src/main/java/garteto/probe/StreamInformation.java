package garteto.probe;

import org.json.JSONObject;

/**
 * One stream of a probed file, read by FFprobe's property names (codec_type, bit_rate...).
 */
public class StreamInformation {
    public final JSONObject properties;

    public StreamInformation(JSONObject properties) {
        this.properties = properties;
    }

    public String getStringProperty(String key) {
        return properties.has(key) ? properties.optString(key) : null;
    }
}
