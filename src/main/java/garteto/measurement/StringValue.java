package garteto.measurement;

import java.util.Iterator;
import java.util.List;

/**
 * Immutable script string; equality and hash follow the wrapped text.
 */
public final class StringValue implements ScriptValue {
    public final String value;

    public StringValue(String str) {
        // A null argument becomes the empty string.
        this.value = str == null ? "" : str;
    }

    @Override // garteto.measurement.ScriptValue
    public final ScriptValue callMethod(String str, Environment environment2, List<ScriptValue> list) {
        if ("toString".equals(str)) {
            return this;
        }
        throw new IllegalArgumentException(String.format("%s is not a String function", str));
    }

    @Override // garteto.measurement.ScriptValue
    public final String asString() {
        return this.value;
    }

    @Override // garteto.measurement.ScriptValue
    public final Double asNumber() {
        // The empty (or blank) string is 0; text that is not a number is NaN.
        if (this.value.trim().isEmpty()) {
            return Double.valueOf(0.0d);
        }
        try {
            return Double.valueOf(this.value);
        } catch (NumberFormatException unused) {
            return Double.valueOf(Double.NaN);
        }
    }

    @Override // garteto.measurement.ScriptValue
    public final Boolean asBoolean() {
        return Boolean.valueOf(!this.value.isEmpty());
    }

    /**
     * Yields the character indices "0", "1", ... as StringValues.
     */
    @Override // garteto.measurement.ScriptValue
    public final Iterator<ScriptValue> iterator() {
        return new StringIndexIterator(this);
    }

    @Override // garteto.measurement.ScriptValue
    public final ScriptValue resolve() {
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringValue)) {
            return false;
        }
        return this.value.equals(((StringValue) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Quoted, so that an ObjectValue prints {a: "x"}.
        return "\"" + this.value + "\"";
    }
}
