package garteto.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * The measurement script evaluator: statements reach their command handler by name, comparisons
 * follow the script's loose (==) and strict (===) rules, and AND/OR stop at the first deciding operand.
 */
public class ScriptEvaluatorTest {
    private final Environment env = new Environment(null, new Evaluator());

    private ScriptValue run(String command, ScriptValue... args) {
        return env.resolve(new StatementValue(command, Arrays.asList(args)));
    }

    private static ScriptValue num(double d) {
        return new NumberValue(d);
    }

    private static ScriptValue str(String s) {
        return new StringValue(s);
    }

    @Test
    public void comparisonsConvertOnlyWhereTheRulesSay() {
        assertEquals(ScriptValue.TRUE, run("EQUALS", num(1), str("1")));
        assertEquals(ScriptValue.FALSE, run("IDENTITY_EQUALS", num(1), str("1")));
        assertEquals(ScriptValue.TRUE, run("IDENTITY_NOT_EQUALS", num(1), str("1")));
        assertEquals(ScriptValue.TRUE, run("EQUALS", ScriptValue.NULL, ScriptValue.UNDEFINED));
        assertEquals(ScriptValue.FALSE, run("EQUALS", num(Double.NaN), num(Double.NaN)));
        // Two strings compare as text, a number and a string as numbers.
        assertEquals(ScriptValue.TRUE, run("LESS_THAN", str("10"), str("9")));
        assertEquals(ScriptValue.FALSE, run("LESS_THAN", num(10), str("9")));
        assertEquals(ScriptValue.TRUE, run("GREATER_THAN", num(10), str("9")));
        // undefined is NaN: neither side of >= holds.
        assertEquals(ScriptValue.FALSE, run("GREATER_THAN_EQUALS", ScriptValue.UNDEFINED, num(0)));
        assertEquals(ScriptValue.FALSE, run("LESS_THAN_EQUALS", ScriptValue.UNDEFINED, num(0)));
        try {
            run("EQUALS", num(1));
            fail("a comparison takes two operands");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void andOrReturnTheDecidingOperandWithoutEvaluatingTheRest() {
        // Calling an undefined function fails, so evaluating it here would throw.
        ScriptValue failing = new StatementValue("undefinedFunction", Collections.<ScriptValue>emptyList());
        ScriptValue text = str("a");
        assertSame(text, run("OR", text, failing));
        ScriptValue zero = num(0);
        assertSame(zero, run("AND", zero, failing));
        assertEquals(ScriptValue.FALSE, run("NOT", str("x")));
        try {
            run("OR", str(""), failing);
            fail("a false first operand evaluates the second");
        } catch (IllegalArgumentException expected) {
            assertEquals("Command not found: undefinedFunction", expected.getMessage());
        }
    }
}
