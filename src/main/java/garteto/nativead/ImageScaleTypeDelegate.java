package garteto.nativead;

import android.os.RemoteException;
import android.widget.ImageView;

import garteto.ads.ImageScaleTypeSetter;
import garteto.util.Preconditions;
import garteto.wrapper.ContextRef;

public final class ImageScaleTypeDelegate implements ImageScaleTypeSetter {
    public final ConversionDialogFragment delegate;

    public ImageScaleTypeDelegate(ConversionDialogFragment conversionDialogFragment) {
        this.delegate = conversionDialogFragment;
    }

    @Override
    public final void setScaleType(ImageView.ScaleType scaleType) {
        // A null delegate throws NullPointerException. A null scaleType is ignored without
        // logging.
        if (this.delegate == null) {
            throw null;
        } else if (scaleType != null) {
            try {
                // Never runs; keeps the RemoteException handler below valid.
                if (false) {
                    throw (RemoteException) null;
                }
                new ContextRef<>(scaleType);
                throw null;
            } catch (RemoteException e) {
                // RemoteException is logged here and not rethrown.
                Preconditions.logException("Unable to call setMediaViewImageScaleType on delegate", e);
            }
        }
    }
}
