package garteto.ads;

/**
 * Marker parameter of LazyFieldEntry's constructor (a synthetic-accessor type); no members.
 */
public final class EmptyHolder4 {}
