/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package garteto.account;

public interface ServiceBindingOwner {
}
