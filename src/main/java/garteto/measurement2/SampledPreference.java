package garteto.measurement2;

import android.content.SharedPreferences;

/**
 * One sampled line kept in the preferences under name: its start time, how many lines were
 * offered, and the line kept (each offered line replaces it with probability 1/count).
 */
public final class SampledPreference {
    public final PreferenceStore helper;
    public final String initKey;
    public final String countKey;
    public final String valueKey;

    public SampledPreference(PreferenceStore helper, String name) {
        this.helper = helper;
        this.initKey = name + ":start";
        this.countKey = name + ":count";
        this.valueKey = name + ":value";
    }

    /** Starts a new sampling period: now, no line and a count of 0. */
    public final void reset() {
        this.helper.checkOnWorkerThread();
        long now = this.helper.app.clock.currentTimeMillis();
        SharedPreferences.Editor editor = this.helper.getPreferences().edit();
        editor.remove(this.countKey);
        editor.remove(this.valueKey);
        editor.putLong(this.initKey, now);
        editor.apply();
    }
}
