package garteto.ads;

/**
 * Thrown when the click signals can't be added to a click URL.
 */
public final class ClickException extends Exception {
}
