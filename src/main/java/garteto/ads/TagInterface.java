package garteto.ads;

/**
 * Declares no methods, so implementing it adds no behavior.
 */
public interface TagInterface {
}
