package garteto.ads;

/** A track selection chosen by hand for one renderer's track groups (AbstractListenerRegistry). */
public final class TrackOverride {
}
