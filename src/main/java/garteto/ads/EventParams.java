package garteto.ads;

import java.util.HashMap;
import java.util.Map;

/** The parameters of one SDK event ping, starting with its action. */
public final class EventParams {
    public final Map<String, String> params = new HashMap<>();

    public static EventParams create(String action) {
        EventParams event = new EventParams();
        event.params.put("action", action);
        return event;
    }

    /** A copy of the parameters, to be encoded into the ping. */
    public final Map<String, String> getParams() {
        return new HashMap<>(params);
    }
}
