package garteto.ads;

/** A value that BatchedEventDispatcher.addParam adds to the batched ping's parameters. */
public final class RequestData {
    public String value;
}
