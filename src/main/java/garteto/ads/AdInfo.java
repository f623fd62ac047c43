package garteto.ads;

/**
 * Response info of one mediation adapter in an ad request, as listed by IAppInfoService.
 */
public final class AdInfo {
}
