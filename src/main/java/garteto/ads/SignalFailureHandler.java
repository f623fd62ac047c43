package garteto.ads;

import garteto.util.Preconditions;

/** A failed or timed-out RTB adapter yields no signals (null) instead of failing the request. */
public final class SignalFailureHandler implements Transformer3 {
    public final String adapterName;

    public SignalFailureHandler(String adapterName) {
        this.adapterName = adapterName;
    }

    @Override
    public final Object apply(Object throwable) {
        Preconditions.logError("Error calling adapter: " + this.adapterName);
        return null;
    }
}
