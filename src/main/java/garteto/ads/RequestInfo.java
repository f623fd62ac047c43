package garteto.ads;

/**
 * The ad request's info that CombineFutures pairs with the signal response.
 */
public final class RequestInfo {
}
