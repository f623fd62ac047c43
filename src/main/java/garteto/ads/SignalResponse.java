package garteto.ads;

/**
 * The ad request's dictionary as the JS engine's BUILD_URL step returns it; the HTTP step sends
 * the request with it and the request's signal JSON.
 */
public final class SignalResponse {
}
