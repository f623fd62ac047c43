package garteto.ads;

/**
 * Reporter the impression URL queue is built with (DxProviderFactory hands it in).
 */
public interface UrlReporter {
}
