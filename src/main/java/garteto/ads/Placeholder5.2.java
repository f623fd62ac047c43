package garteto.ads;

public final class Placeholder5 {
    public Placeholder5() {
    }
}
