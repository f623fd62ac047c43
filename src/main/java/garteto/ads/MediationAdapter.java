package garteto.ads;

import android.os.IInterface;

/**
 * Binder interface of a mediation adapter (IMediationAdapter) that an adapter creator
 * (PackageCheckService) hands out. Only its type is used so far; MediationAdapterStub, which
 * answers it, does not compile yet.
 */
public interface MediationAdapter extends IInterface {
}
