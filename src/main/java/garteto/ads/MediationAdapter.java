package garteto.ads;

import android.os.IInterface;

public interface MediationAdapter extends IInterface {
}
