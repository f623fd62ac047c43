package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

import garteto.wrapper.ObjectWrapper;

/** IShouldDelayBannerRenderingListener: asked, with the wrapped banner view, whether to hold its rendering. */
public interface ShouldDelayBannerListener extends IInterface {
    boolean shouldDelay(ObjectWrapper wrappedView) throws RemoteException;
}
