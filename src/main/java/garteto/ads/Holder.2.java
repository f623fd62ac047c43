package garteto.ads;

public final class Holder {}
