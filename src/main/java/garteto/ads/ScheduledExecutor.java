package garteto.ads;

/**
 * What AdRequestFactoryProvider provides as AdRequestFactory's fourth dependency; AdRequestFactory
 * hands it to AdWebViewFactory.create as the seventh argument.
 */
public final class ScheduledExecutor {
}
