package garteto.ads;

import android.os.Bundle;

import java.util.ArrayList;

public final class PermissionsBundleSetter implements Consumer {
    public final ArrayList permissions;

    /**
     * Writes the list under "android_permissions". The list is kept by reference, so changes made
     * before accept are included.
     */
    @Override
    public final void accept(Object obj) {
        ((Bundle) obj).putStringArrayList("android_permissions", this.permissions);
    }

    public PermissionsBundleSetter(ArrayList arrayList) {
        this.permissions = arrayList;
    }
}
