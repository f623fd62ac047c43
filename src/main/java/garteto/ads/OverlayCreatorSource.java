/*
 * Provider that returns the overlay creator already stored in its module instead of creating one.
 */
package garteto.ads;

import garteto.util.Preconditions;

public final class OverlayCreatorSource implements Provider {

    public final OverlayCreatorModule source;

    public OverlayCreatorSource(OverlayCreatorModule overlayCreatorProvider) {
        this.source = overlayCreatorProvider;
    }

    @Override
    public final Object get() {
        OverlayCreator overlayCreator = source.overlayCreator;
        Preconditions.checkNotNull(overlayCreator);
        return overlayCreator;
    }
}
