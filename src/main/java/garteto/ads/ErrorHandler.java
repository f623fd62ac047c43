package garteto.ads;

/** Takes a failure that could not be handed on another way. */
public interface ErrorHandler {
    void handle(Throwable throwable);
}
