package garteto.ads;

/**
 * A factory of the dependency graph: hands out the value on each get(); usable wherever a
 * Provider2 of the same value is asked for.
 */
public interface Provider<T> extends Provider2<T> {
}
