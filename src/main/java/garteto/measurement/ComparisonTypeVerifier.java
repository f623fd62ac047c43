package garteto.measurement;

/**
 * Accepts the numbers that map to a ComparisonType.
 */
public final class ComparisonTypeVerifier implements IntPredicate {
    public static final IntPredicate INSTANCE = new ComparisonTypeVerifier();

    @Override
    public final boolean test(int number) {
        return ComparisonType.forNumber(number) != null;
    }
}
