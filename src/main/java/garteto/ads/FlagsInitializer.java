package garteto.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.ConditionVariable;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONException;
import org.json.JSONObject;

import garteto.advertisingid.ParcelHelper;

/**
 * Reads flag values from a test {@link Bundle}, the JSON flag configuration or the shared
 * preferences, depending on the flag's source.
 */
@ParametersAreNonnullByDefault
public final class FlagsInitializer implements SharedPreferences.OnSharedPreferenceChangeListener {
  public Context context;

  public final Object lock = new Object();

  public final ConditionVariable initialized = new ConditionVariable();

  public volatile boolean ready = false;
  public volatile boolean initFailed = false;

  /** The shared preference for flags. */
  public SharedPreferences preferences = null;

  /** Test bundle for overriding flags. */
  public Bundle bundle = new Bundle();

  /** The current flag configuration. */
  public JSONObject flagConfiguration = new JSONObject();

  /**
   * Loads the flag sources once: the app's manifest meta-data (source 2), the "google_ads_flags"
   * preferences and their JSON flag configuration. Readers waiting in get are released when done.
   */
  public final void initialize(Context context) {
    if (ready) {
      return;
    }
    synchronized (lock) {
      if (ready) {
        return;
      }
      // Set while loading, so a reader that times out meanwhile gets defaults instead of an error.
      initFailed = true;
      this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
      try {
        bundle = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), 128).metaData;
      } catch (PackageManager.NameNotFoundException | NullPointerException e) {
        // No meta-data: bundle flags keep their defaults.
      }
      try {
        preferences = this.context.getSharedPreferences("google_ads_flags", 0);
        preferences.registerOnSharedPreferenceChangeListener(this);
        loadFlagConfiguration();
        ready = true;
      } finally {
        initFailed = false;
        initialized.open();
      }
    }
  }

  /** Reloads the cached JSON flag configuration. */
  public final void loadFlagConfiguration() {
    if (preferences == null) {
      return;
    }
    try {
      String flagsJson = (String) ParcelHelper.invoke(new FlagConfigurationProvider(this));
      flagConfiguration = new JSONObject(flagsJson);
    } catch (JSONException e) {
      // Won't update cached flags.
    }
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    if ("flag_configuration".equals(key)) {
      loadFlagConfiguration();
    }
  }
    // Same as get; some callers read a flag under this name.
    public final <T> T getFlag(Preference<T> flag) {
        return get(flag);
    }

    /**
     * Gets the value of a specific flag. Blocks for up to 5 seconds until initialized; if that
     * times out, throws {@link IllegalStateException} unless {@code initFailed} is set.
     *
     * @param flag the flag to read
     * @return the flag value
     */
    @SuppressWarnings("unchecked")
    public final <T> T get(Preference<T> flag) {
      boolean success = initialized.block(5000L);
      if (!success) {
        synchronized (lock) {
          if (!initFailed) {
            throw new IllegalStateException("Flags.initialize() was not called!");
          }
        }
      }
      if (!ready || preferences == null) {
        synchronized (lock) {
          if (!ready || preferences == null) {
            return flag.defaultValue;
          }
        }
      }

      int source = flag.code;
      if (source == 2) {
        Bundle bundle = this.bundle;
        if (bundle == null) {
          return flag.defaultValue;
        }
        return flag.fromBundle(bundle);
      }
      if (source == 1 && flagConfiguration.has(flag.key)) {
        return flag.fromJson(flagConfiguration);
      }
      return (T) ParcelHelper.invoke(new ServiceGetter(this, flag));
    }
}
