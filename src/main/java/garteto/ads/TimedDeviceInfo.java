package garteto.ads;

import garteto.core.ServiceContainer;

/**
 * Device info built for one context, with the time it was built.
 */
public final class TimedDeviceInfo {
    public final PlayerSettings value;
    public final long timestamp = ServiceContainer.instance.sink.currentTimeMillis();

    public TimedDeviceInfo(PlayerSettings value) {
        this.value = value;
    }
}
