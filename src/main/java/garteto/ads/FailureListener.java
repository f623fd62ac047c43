package garteto.ads;

import garteto.advertisingid.ParcelHelper;

/** Told when a new JS engine session failed to load: the session is closed so it can be destroyed. */
public final class FailureListener implements Action {
    public final DataLoader loader;
    public final RefCountedGate gate;

    public FailureListener(DataLoader loader, RefCountedGate gate) {
        this.loader = loader;
        this.gate = gate;
    }

    @Override
    public final void run() {
        synchronized (this.loader.lock) {
            this.loader.state = 1;
            ParcelHelper.trace();
            this.gate.close();
        }
    }
}
