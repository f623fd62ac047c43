package garteto.ads;

/**
 * Settings the impression URL queue is built with (DxProviderFactory hands them in).
 */
public interface UrlSettings {
}
