/*
 * Provider whose get() returns a new RequestEventGroup on each call, grouping the will-update,
 * did-update and failed-to-update events for GMS signals.
 */
package garteto.ads;

import garteto.util.Preconditions;

/**
 * Supplies a holder for the GMS signals update events.
 */
public final class SignalsSupplier2 implements Provider {
    @Override
    public final Object get() {
        RequestEventGroup c = new RequestEventGroup(
            AdEventType.REQUEST_WILL_UPDATE_GMS_SIGNALS,
            AdEventType.REQUEST_DID_UPDATE_GMS_SIGNALS,
            AdEventType.REQUEST_FAILED_TO_UPDATE_GMS_SIGNALS);
        Preconditions.checkNotNull(c);
        return c;
    }
}
