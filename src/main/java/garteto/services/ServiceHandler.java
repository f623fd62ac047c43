package garteto.services;

/**
 * The A/B-testing experiments of one analytics origin, kept by ServiceRegistry under the origin.
 */
public class ServiceHandler {
}
