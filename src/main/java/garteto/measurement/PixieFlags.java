package garteto.measurement;

public interface PixieFlags {
    boolean isEnabled();

    boolean isPixieEesEnabled();
}
