package garteto.ads;

public final class Configurator {
    public Configurator(AdServiceInterface2 adServiceInterface2) {
    }
}
