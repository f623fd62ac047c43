package com.google.android.gms.dynamite.descriptors.com.google.android.gms.measurement.dynamite;

/**
 * Marks the measurement module as bundled with the app (its engine is garteto.measurement2): the
 * dynamite loader reads MODULE_VERSION to choose this local copy.
 */
public class ModuleDescriptor {
    public static final int MODULE_VERSION = 42004;
}
