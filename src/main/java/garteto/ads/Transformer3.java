package garteto.ads;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A transformation from one type to another.
 *
 * @param <F> The source type.
 * @param <T> The destination type.
 */
public interface Transformer3<F, T> {

    /**
     * Transform an item.
     *
     * @param from The item to transform.
     * @return The transformed item.
     */
    @NullableDecl
    T apply(@NullableDecl F from);
}
