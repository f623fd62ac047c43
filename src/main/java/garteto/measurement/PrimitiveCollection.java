package garteto.measurement;

/**
 * Marks a repeated-field list that keeps primitives unboxed (IntArrayList).
 */
public interface PrimitiveCollection {
}
