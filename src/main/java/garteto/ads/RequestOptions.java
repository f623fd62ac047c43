package garteto.ads;

/**
 * The optional third module a request component builder takes (RequestBuilder.withOptions); no
 * caller reads anything from it.
 */
public final class RequestOptions {
}
