/*
 * Generic interface, from type F to type T, that declares no methods.
 */
package garteto.measurement;

public abstract interface Converter<F, T>
{}
