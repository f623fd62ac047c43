package garteto.webview;

/**
 * Platform helpers from API 24 on; they keep the API 21 behaviour of CookieApiCompat.
 */
public class ApiCompatBase extends CookieApiCompat {
    public ApiCompatBase() {
        super();
    }
}
