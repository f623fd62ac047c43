package garteto.measurement;

/**
 * How an ExpressionComparison compares a number with its operands.
 */
public enum ComparisonType implements Marker {
    UNKNOWN_COMPARISON_TYPE(0),
    LESS_THAN(1),
    GREATER_THAN(2),
    EQUAL(3),
    BETWEEN(4);

    public final int number;

    ComparisonType(int number) {
        this.number = number;
    }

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
