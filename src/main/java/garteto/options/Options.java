package garteto.options;

/**
 * Options one of BundleSupplier's first two sources supplies.
 */
public class Options {
}
