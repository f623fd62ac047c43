/*
 * Evaluates the eight two-operand comparison commands of a script interpreter and returns the
 * shared TRUE or FALSE script value. execute checks the operand count, resolves both operands
 * through the Environment, then picks a helper by the command's enum ordinal; two cases reuse the
 * less-than helpers with swapped operands, and two negate isEqual or isIdentical. The static
 * helpers keep no state and build on each other: isIdentical delegates to isEqual,
 * isLessThanOrEqual to isLessThan, and isEqual calls itself again after converting one operand.
 */
package garteto.measurement;

import java.util.List;
import garteto.util.Preconditions;

public final class ComparisonEvaluator extends CommandHandler {
    /**
     * Registers the commands this handler accepts; execute rejects any name whose ordinal has no
     * case in its switch.
     */
    public ComparisonEvaluator() {
        this.commands.add(CommandEntry.EQUALS);
        this.commands.add(CommandEntry.GREATER_THAN);
        this.commands.add(CommandEntry.GREATER_THAN_EQUALS);
        this.commands.add(CommandEntry.IDENTITY_EQUALS);
        this.commands.add(CommandEntry.IDENTITY_NOT_EQUALS);
        this.commands.add(CommandEntry.LESS_THAN);
        this.commands.add(CommandEntry.LESS_THAN_EQUALS);
        this.commands.add(CommandEntry.NOT_EQUALS);
    }

    @Override
    public final ScriptValue execute(String opName, Environment evaluator, List<ScriptValue> params) {
        boolean bool;
        // Both lookups use the same opName; exactly two params are required, and both are resolved
        // through the environment before any helper sees them.
        Preconditions.checkArgumentCount(CommandEntry.lookup(opName).name(), 2, params);
        ScriptValue left = evaluator.resolve(params.get(0));
        ScriptValue right = evaluator.resolve(params.get(1));
        // Cases are keyed on raw enum ordinals, so reordering or inserting CommandEntry constants
        // changes which comparison each command runs.
        switch (CommandEntry.lookup(opName).ordinal()) {
            case 23:
                bool = isEqual(left, right);
                break;
            case 37:
                // Operands are swapped here: for left 5 and right 3 this asks isLessThan(3, 5),
                // which is true.
                bool = isLessThan(right, left);
                break;
            case 38:
                // Swapped as above; with left 4 and right 4, isLessThanOrEqual(4, 4) gives true.
                bool = isLessThanOrEqual(right, left);
                break;
            case 39:
                bool = isIdentical(left, right);
                break;
            case 40:
                bool = !isIdentical(left, right);
                break;
            case 42:
                bool = isLessThan(left, right);
                break;
            case 43:
                bool = isLessThanOrEqual(left, right);
                break;
            case 48:
                bool = !isEqual(left, right);
                break;
            default:
                super.rejectCommand(opName);
                // rejectCommand always throws
                throw null;
        }
        return bool ? ScriptValue.TRUE : ScriptValue.FALSE;
    }

    // Strict equality (===): never converts; values of different types are not identical.
    public static boolean isIdentical(ScriptValue left, ScriptValue right) {
        if (!left.getClass().equals(right.getClass())) {
            return false;
        }
        // Classes match at this point, so isEqual takes its same-class branch and never converts
        // either operand.
        return isEqual(left, right);
    }

    /**
     * PropertyHolder values are first turned into strings; two strings compare by
     * String.compareTo, so "10" < "9" is true, while any other mix compares as numbers, and a NaN
     * on either side yields false.
     */
    public static boolean isLessThan(ScriptValue left, ScriptValue right) {
        if (left instanceof PropertyHolder) {
            left = new StringValue(left.asString());
        }
        if (right instanceof PropertyHolder) {
            right = new StringValue(right.asString());
        }
        if ((left instanceof StringValue) && (right instanceof StringValue)) {
            return left.asString().compareTo(right.asString()) < 0;
        }
        double n1 = left.asNumber();
        double n2 = right.asNumber();
        if (Double.isNaN(n1) || Double.isNaN(n2)) {
            return false;
        } else {
            return Double.compare(n1, n2) < 0;
        }
    }

    /**
     * Computed as not (right < left), so 2 <= 2 gives !isLessThan(2, 2), which is true. The NaN
     * guard is needed because isLessThan returns false for NaN, which negated would become true; a
     * pair of strings skips the guard and compares by text.
     */
    public static boolean isLessThanOrEqual(ScriptValue left, ScriptValue right) {
        if (left instanceof PropertyHolder) {
            left = new StringValue(left.asString());
        }
        if (right instanceof PropertyHolder) {
            right = new StringValue(right.asString());
        }
        if ((!(left instanceof StringValue) || !(right instanceof StringValue)) && (Double.isNaN(left.asNumber()) || Double.isNaN(right.asNumber()))) {
            return false;
        } else {
            return !isLessThan(right, left);
        }
    }

    /**
     * Same-class operands compare by type with no conversion, and NaN never equals anything.
     * Across classes, undefined and null equal each other, a string beside a number becomes a
     * number, a boolean becomes a number, and a PropertyHolder beside a string or number becomes a
     * string, each followed by a recursive call. Example: true against "1" turns true into 1, then
     * "1" into 1, and the same-class number branch returns true.
     */
    public static boolean isEqual(ScriptValue left, ScriptValue right) {
        if (left.getClass().equals(right.getClass())) {
            if ((left instanceof UndefinedValue) || (left instanceof NullValue)) {
                return true;
            } else if (left instanceof NumberValue) {
                if (Double.isNaN(left.asNumber()) || Double.isNaN(right.asNumber())) {
                    return false;
                }
                return left.asNumber().equals(right.asNumber());
            } else if (left instanceof StringValue) {
                return left.asString().equals(right.asString());
            } else if (left instanceof BooleanValue) {
                return left.asBoolean().equals(right.asBoolean());
            } else {
                // Any other same-class pair, such as two property holders, is equal only when both
                // are the same object.
                return left == right;
            }
        } else if (((left instanceof UndefinedValue) || (left instanceof NullValue)) && ((right instanceof UndefinedValue) || (right instanceof NullValue))) {
            return true;
        } else {
            if ((left instanceof NumberValue) && (right instanceof StringValue)) {
                return isEqual(left, new NumberValue(right.asNumber()));
            } else if ((left instanceof StringValue) && (right instanceof NumberValue)) {
                return isEqual(new NumberValue(left.asNumber()), right);
            } else if (left instanceof BooleanValue) {
                return isEqual(new NumberValue(left.asNumber()), right);
            } else if (right instanceof BooleanValue) {
                return isEqual(left, new NumberValue(right.asNumber()));
            } else {
                if (((left instanceof StringValue) || (left instanceof NumberValue)) && (right instanceof PropertyHolder)) {
                    return isEqual(left, new StringValue(right.asString()));
                } else if ((left instanceof PropertyHolder) && ((right instanceof StringValue) || (right instanceof NumberValue))) {
                    return isEqual(new StringValue(left.asString()), right);
                } else {
                    // Remaining pairs, such as undefined against a number or two objects of
                    // different classes, are unequal.
                    return false;
                }
            }
        }
    }
}
