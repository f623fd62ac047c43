package garteto.ads;

/** The ad server's response stream could not be parsed. */
public final class StreamParseException extends Exception {
}
