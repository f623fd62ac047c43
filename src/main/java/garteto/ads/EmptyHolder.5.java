package garteto.ads;

public final class EmptyHolder {
}
