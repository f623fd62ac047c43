/*
 * Accepts an int exactly when KnownValues.forNumber returns a non-null value for it.
 */
package garteto.measurement;

public final class KnownValueCheck implements IntPredicate {
    public static final IntPredicate INSTANCE = new KnownValueCheck();

    @Override
    public final boolean test(int number) {
        return (KnownValues.forNumber(number) != null);
    }
}
