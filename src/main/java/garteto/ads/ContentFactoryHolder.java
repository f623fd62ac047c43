package garteto.ads;

/**
 * The third part of a RequestConfig, from the graph's content factory provider; no caller reads
 * anything from it.
 */
public final class ContentFactoryHolder {
}
