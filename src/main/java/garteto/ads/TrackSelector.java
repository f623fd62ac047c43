package garteto.ads;

/** The ad video player's track selector: owner is the player it tells to select tracks again. */
public abstract class TrackSelector {
    public Object owner;
}
