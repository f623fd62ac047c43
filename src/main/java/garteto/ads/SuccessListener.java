package garteto.ads;

import garteto.advertisingid.ParcelHelper;

/**
 * Told when a new JS engine session has loaded: it becomes the loader's session, and the previous
 * one, if another, is closed so it is destroyed once released.
 */
public final class SuccessListener implements Consumer2 {
    public final DataLoader loader;
    public final RefCountedGate gate;

    public SuccessListener(DataLoader loader, RefCountedGate gate) {
        this.loader = loader;
        this.gate = gate;
    }

    @Override
    public final void accept(Object engine) {
        synchronized (this.loader.lock) {
            this.loader.state = 0;
            if (this.loader.session != null && this.gate != this.loader.session) {
                ParcelHelper.trace();
                this.loader.session.close();
            }
            this.loader.session = this.gate;
        }
    }
}
