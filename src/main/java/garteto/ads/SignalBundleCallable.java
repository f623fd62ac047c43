/*
 * Callable that loads each signal source named in a flag and collects the loaded signals into one
 * Bundle keyed by source name, returned inside an InstalledAdapterDataWriter.
 */
package garteto.ads;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class SignalBundleCallable implements Callable {
    public final SignalBundleBuilder builder;

    public SignalBundleCallable(SignalBundleBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final Object call() {
        SignalBundleBuilder builder = this.builder;
        // A null builder ends the call with a NullPointerException before any flag is read.
        if (builder == null) {
            throw null;
        }
        Preference<String> flag = AdFlags3.signalSourcesFlag;
        // The flag value is split on ";", e.g. "a;b" gives sources a and b; a repeated name
        // overwrites its earlier entry in the bundle.
        List<String> sources = Arrays.asList(ServiceLocator.instance.handler.get(flag).split(";"));
        Bundle bundle = new Bundle();
        for (String source : sources) {
            try {
                // Each signal is created with an empty JSONObject and must load before it is
                // converted to a Bundle.
                Signal signal = builder.signalSource.createSignal(source, new JSONObject());
                signal.load();
                bundle.putBundle(source, SignalBundleBuilder.toBundle(signal));
            } catch (LoadException2 e) {
                // A signal that fails to load is left out of the bundle.
            }
        }
        return new InstalledAdapterDataWriter(bundle, null);
    }
}
