package garteto.ads;

/** What a format's loader hands its component builder for one load (the request holder). */
public interface PayloadContract {
}
