package garteto.ads;

/**
 * Thrown when a creator in Play services' ads module can't be loaded.
 */
public final class RemoteCreatorException extends Exception {
    public RemoteCreatorException(String message) {
        super(message);
    }
}
