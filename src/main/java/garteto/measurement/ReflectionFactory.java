package garteto.measurement;

/** A launched flag: check() is a fixed true. */
public final class ReflectionFactory implements Config {
    @Override
    public final boolean check() {
        return true;
    }
}
