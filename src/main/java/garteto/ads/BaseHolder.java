package garteto.ads;

/**
 * Empty class with no fields or methods.
 */
public class BaseHolder {
}
