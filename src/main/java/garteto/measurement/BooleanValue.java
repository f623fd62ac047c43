/*
 * Wraps a primitive boolean as a script value that converts to number 1 or 0 and to string "true"
 * or "false", and offers toString as its only callable method.
 */
package garteto.measurement;

import java.util.Iterator;
import java.util.List;

public final class BooleanValue implements ScriptValue {
    public final boolean value;

    public BooleanValue(Boolean b) {
        // A null Boolean becomes false rather than failing.
        if (b == null) {
            this.value = false;
        } else {
            this.value = b.booleanValue();
        }
    }

    @Override // garteto.measurement.ScriptValue
    public final ScriptValue callMethod(String str, Environment environment2, List<ScriptValue> list) {
        if ("toString".equals(str)) {
            return new StringValue(Boolean.toString(this.value));
        }
        // Any other method name fails; calling foo on true gives the message "true.foo is not a
        // function.".
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", Boolean.toString(this.value), str));
    }

    @Override // garteto.measurement.ScriptValue
    public final String asString() {
        return Boolean.toString(this.value);
    }

    @Override // garteto.measurement.ScriptValue
    public final Iterator<ScriptValue> iterator() {
        // Booleans have no keys to iterate, so this returns null rather than an iterator.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        return this.value == ((BooleanValue) obj).value;
    }

    @Override
    public final int hashCode() {
        return Boolean.valueOf(this.value).hashCode();
    }

    @Override // garteto.measurement.ScriptValue
    public final Double asNumber() {
        // true maps to 1.0 and false to 0.0.
        return true != this.value ? 0.0d : 1.0d;
    }

    @Override // garteto.measurement.ScriptValue
    public final Boolean asBoolean() {
        return Boolean.valueOf(this.value);
    }

    @Override // garteto.measurement.ScriptValue
    public final ScriptValue resolve() {
        // Returns a fresh instance holding the same value, not this one.
        return new BooleanValue(Boolean.valueOf(this.value));
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
