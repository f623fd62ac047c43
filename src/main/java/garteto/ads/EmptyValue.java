package garteto.ads;

/** A renderer's configuration; the shared default one carries no settings. */
public final class EmptyValue {
}
