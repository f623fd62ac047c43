package garteto.ads;

/**
 * Empty interface that declares no methods for implementers.
 */
public interface Container {
}
