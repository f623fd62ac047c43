package garteto.ads;

/**
 * The banner ad component that a banner request component (SignalSource.createSignal) builds for
 * one loaded ad; AdComponent is the generated one.
 */
public abstract class BaseComponent {
    public abstract AdResult getAdResult();
}
