package garteto.ads;

import garteto.common.AdHelpers;

public final class SignalsSupplier implements Factory {
    public SignalsSupplier() {
    }

    @Override
    public final Object get() {
        SignalLifecycleEvents events = new SignalLifecycleEvents(SignalEvent.REQUEST_WILL_UPDATE_SIGNALS, SignalEvent.REQUEST_DID_UPDATE_SIGNALS, SignalEvent.REQUEST_FAILED_TO_UPDATE_SIGNALS);
        AdHelpers.requireNonNull(events);
        return events;
    }
}
