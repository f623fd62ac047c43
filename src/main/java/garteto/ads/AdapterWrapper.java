package garteto.ads;

/**
 * Wraps a mediation adapter (MediationAdapter); calls that fail are rethrown as LoadException2.
 */
public final class AdapterWrapper {
    public final MediationAdapter adapter;

    public AdapterWrapper(MediationAdapter adapter) {
        this.adapter = adapter;
    }

    public final void configure(boolean immersive) throws LoadException2 {
        try {
            this.adapter.setImmersiveMode(immersive);
        } catch (Throwable t) {
            throw new LoadException2(t);
        }
    }
}
