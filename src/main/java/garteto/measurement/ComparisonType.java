/*
 * Wire enum whose numbers follow the declaration order, 0 through 4.
 */
package garteto.measurement;

/**
 * How an ExpressionComparison compares a number with its operands.
 */
public enum ComparisonType implements Marker {
    UNKNOWN_COMPARISON_TYPE,
    LESS_THAN,
    GREATER_THAN,
    EQUAL,
    BETWEEN;

    /**
     * Maps a wire number to its constant; any number outside 0 to 4 gives null, which
     * ComparisonTypeVerifier uses to reject it.
     */
    public static ComparisonType forNumber(int number) {
        switch (number) {
            case 0:
                return UNKNOWN_COMPARISON_TYPE;
            case 1:
                return LESS_THAN;
            case 2:
                return GREATER_THAN;
            case 3:
                return EQUAL;
            case 4:
                return BETWEEN;
            default:
                return null;
        }
    }
}
