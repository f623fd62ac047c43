/*
 * Wraps one key of the store's preferences: get reads it once, with the default when it is absent,
 * and set writes through with apply and updates the cached value.
 */
package garteto.measurement2;

/** One boolean kept in the engine's preferences, read once and then cached. */
public final class BooleanPreference {
    public final PreferenceStore store;
    public final String key;
    public final boolean defaultValue;
    /**
     * loaded is set before the read, so every later get returns value without touching the
     * preferences.
     */
    public boolean loaded;
    public boolean value;

    public BooleanPreference(PreferenceStore store, String key, boolean defaultValue) {
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean get() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.store.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void set(boolean value) {
        this.store.getPreferences().edit().putBoolean(this.key, value).apply();
        this.value = value;
    }
}
