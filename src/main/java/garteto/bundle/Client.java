package garteto.bundle;

/**
 * The client BundleSupplier's fourth source supplies.
 */
public class Client {
}
