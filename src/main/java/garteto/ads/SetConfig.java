package garteto.ads;

/** The listener that the verbose-logging listener sets pair with an executor. */
public final class SetConfig {
}
