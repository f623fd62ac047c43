package garteto.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An ads flag's value: the default while nothing sets it, the flag preference when set, and the
 * JSON flag configuration over both (reloaded when it changes). The banner load's listener
 * registration reads BANNER_SIMPLE_BUILDER this way.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFlagSourceTest {

    @Test
    public void configurationOverPreferenceOverDefault() {
        Flags.initialize(RuntimeEnvironment.getApplication());
        FlagsInitializer flags = ServiceLocator.instance.handler;
        SharedPreferences prefs = flags.preferences;
        prefs.edit().clear().commit();

        assertFalse(flags.get(AdFlags3.BANNER_SIMPLE_BUILDER));
        assertEquals(30L, (long) flags.get(AdFlags3.adapterInitTimeoutSeconds));

        prefs.edit().putBoolean(AdFlags3.BANNER_SIMPLE_BUILDER.key, true).commit();
        assertTrue(flags.get(AdFlags3.BANNER_SIMPLE_BUILDER));

        prefs.edit().putString("flag_configuration", "{\"" + AdFlags3.BANNER_SIMPLE_BUILDER.key + "\": false, \""
                + AdFlags3.adapterInitTimeoutSeconds.key + "\": 5}").commit();
        assertFalse(flags.get(AdFlags3.BANNER_SIMPLE_BUILDER));
        assertEquals(5L, (long) flags.get(AdFlags3.adapterInitTimeoutSeconds));

        prefs.edit().clear().commit();
    }
}
