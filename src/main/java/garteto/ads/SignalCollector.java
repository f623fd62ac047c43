/*
 * Gathers the current string values of registered signal preferences, followed by the values of a
 * fixed set of module flags, into one list. Values are read through ServiceLocator each time
 * collectSignals runs, so the list reflects the settings at that moment, and null or empty values
 * are dropped.
 */
package garteto.ads;

import android.text.TextUtils;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SignalCollector {
    public final Collection<Preference<?>> sharedPrefsBundle = new ArrayList<>();
    public final Collection<Preference<String>> signalSources = new ArrayList<>();
    public final Collection<Preference<String>> pendingSignals = new ArrayList<>();

    /**
     * Sources keep registration order and duplicates are allowed, so a preference added twice
     * contributes its value twice.
     */
    public final void addSignal(Preference<String> signal) {
        this.signalSources.add(signal);
    }

    // Adds the flag's value when it is set (not null or empty).
    public static void addFlag(List<String> signals, Preference<String> flag) {
        String value = ServiceLocator.instance.handler.get(flag);
        if (!TextUtils.isEmpty(value)) {
            signals.add(value);
        }
    }

    public final List<String> collectSignals() {
        List<String> signals = new ArrayList<>();
        // Registered sources always come before module flags in the result, e.g. two set sources
        // and three set module flags give five entries in that order.
        for (Preference<String> signal : this.signalSources) {
            String value = ServiceLocator.instance.handler.get(signal);
            if (!TextUtils.isEmpty(value)) {
                signals.add(value);
            }
        }
        ArrayList<String> moduleSignals = new ArrayList<>();
        // A new flag object for the experiment id is built on every call, and its value is read
        // like the others.
        addFlag(moduleSignals, Flag.ofString("gad:dynamite_module:experiment_id", ""));
        addFlag(moduleSignals, ModuleFlags.flag1);
        addFlag(moduleSignals, ModuleFlags.flag2);
        addFlag(moduleSignals, ModuleFlags.flag3);
        addFlag(moduleSignals, ModuleFlags.flag4);
        addFlag(moduleSignals, ModuleFlags.flag5);
        addFlag(moduleSignals, ModuleFlags.flag6);
        addFlag(moduleSignals, ModuleFlags.flag7);
        addFlag(moduleSignals, ModuleFlags.flag8);
        addFlag(moduleSignals, ModuleFlags.flag9);
        addFlag(moduleSignals, ModuleFlags.flag10);
        addFlag(moduleSignals, ModuleFlags.flag11);
        signals.addAll(moduleSignals);
        return signals;
    }
}
