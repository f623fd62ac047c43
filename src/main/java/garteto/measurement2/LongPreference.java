/*
 * Caches one long stored under a key in the store's SharedPreferences. The first getValue reads
 * it, falling back to the default, and setValue writes through with apply and updates the cache.
 */
package garteto.measurement2;

import android.content.SharedPreferences;
import garteto.advertisingid.ParcelHelper;

public final class LongPreference {
  public boolean loaded;
  public final String key;
  public final long defaultValue;
  public long value;
  public final PreferenceStore store;

  public LongPreference(PreferenceStore store, String key, long defaultValue) {
    this.store = store;
    ParcelHelper.validateString(key);
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public final long getValue() {
    // The loaded flag makes every later call return the cached value without touching the
    // preferences again.
    if (!loaded) {
      loaded = true;
      value = store.getPreferences().getLong(key, defaultValue);
    }
    return value;
  }

  /**
   * setValue leaves loaded unchanged, so if nothing was read yet, the next getValue still reads
   * the preferences, which apply has already updated in memory.
   */
  public final void setValue(long value) {
    SharedPreferences.Editor editor = store.getPreferences().edit();
    editor.putLong(key, value);
    editor.apply();
    this.value = value;
  }
}
