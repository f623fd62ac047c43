package garteto.ads;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/** Puts the adapters' signal objects that came back into one JSON array under "rtb"; null when none did. */
public final class SignalListCombiner implements Callable {
    public final List<Future> futures;

    public SignalListCombiner(List futures) {
        this.futures = futures;
    }

    @Override
    public final Object call() throws Exception {
        JSONArray array = new JSONArray();
        for (Future future : this.futures) {
            JSONObject signals = (JSONObject) future.get();
            if (signals != null) {
                array.put(signals);
            }
        }
        if (array.length() == 0) {
            return null;
        }
        return new BundleRtbWriter(array.toString());
    }
}
