package garteto.ads;

import garteto.legacy.LegacyMarker;

public final class SettingsHolder implements LegacyMarker {
    public final IAdServiceCallback2 settings;

    public SettingsHolder(IAdServiceCallback2 settings) {
        this.settings = settings;
    }
}
