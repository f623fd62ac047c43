package garteto.measurement;

/**
 * ProtoList of Long elements, with no added methods.
 */
public abstract interface LongList
  extends ProtoList<Long>
{}
