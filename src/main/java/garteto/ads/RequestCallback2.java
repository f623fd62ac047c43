package garteto.ads;

/** The callback AdRequestFactory.createSession gives each web view it makes (AdWebViewFactory.create's ninth argument). */
public final class RequestCallback2 {
    public RequestCallback2(AdRequestFactory factory) {
    }
}
