package garteto.bundle;

/**
 * The store BundleSupplier's third source supplies.
 */
public class Store {
}
