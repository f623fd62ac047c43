package garteto.ads;

import android.content.Context;

/**
 * Start-up flags of the Mobile Ads SDK and their loading.
 */
public final class Flags {
    // Whether SDK initialization runs this session; when off, a fallback status is reported. Its
    // server key is not in this tree (local name); with no flag server it keeps its default, on.
    public static final Flag<Boolean> sdkInitializationEnabled = Flag.ofBoolean("gads:sdk_initialization:enabled", true);

    // How long one RTB adapter may take to give its signals; its server key is not in this tree (local name).
    public static final Flag<Long> signalTimeoutMillis = Flag.ofLong("gads:rtb_signal:timeout_ms", 1000L);

    public static final Flag<Boolean> ENABLE_SIGNAL_SOURCE = Flag.ofBoolean("gads:csi:clearcut_session_engine", false);

    // Loads the flag sources (app meta-data, flag preferences) so flag reads stop waiting.
    public static void initialize(Context context) {
        ServiceLocator.instance.handler.initialize(context);
    }
}
