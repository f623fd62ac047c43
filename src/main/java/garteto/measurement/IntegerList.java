/*
 * ProtoList of Integer elements, with no added methods.
 */
package garteto.measurement;

public abstract interface IntegerList
  extends ProtoList<Integer>
{}
