/*
 * Abstract base exposing the three ad handler getters that subclasses supply.
 */
package garteto.ads;

public abstract class AdComponents extends AdComponents2 {
    public abstract AdViewTracker getTryHandler();

    public abstract RewardedAdController getCaseHandler();

    public abstract ElseComponent getElseHandler();
}
