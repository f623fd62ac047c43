/*
 * Consumer that nests a memory-info Bundle under "android_mem_info" inside the target's "device"
 * sub-bundle.
 */
package garteto.ads;

import android.os.Bundle;

import garteto.util.Preconditions;

public final class DeviceMemInfoAppender implements Consumer {
    public final Bundle memInfo;

    public DeviceMemInfoAppender(Bundle bundle) {
        this.memInfo = bundle;
    }

    @Override
    public final void accept(Object obj) {
        Bundle bundle = (Bundle) obj;
        Bundle orCreateBundle = Preconditions.getOrCreateBundle(bundle, "device");
        orCreateBundle.putBundle("android_mem_info", this.memInfo);
        // Storing the sub-bundle back under "device" attaches it even when it was newly created
        // rather than read from the target.
        bundle.putBundle("device", orCreateBundle);
    }
}
