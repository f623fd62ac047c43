/*
 * Pairs a name with a target value and refuses every conversion: string, number, boolean and
 * method calls all throw IllegalStateException. Equality, hashing and resolve use both fields,
 * with resolve keeping the name and resolving the target. The single-argument constructor sets the
 * target to UNDEFINED.
 */
package garteto.measurement;

import java.util.Iterator;
import java.util.List;

public final class ReferenceValue implements ScriptValue {
    public final String name;
    public final ScriptValue target;

    // Not meant to be called; always fails.
    public ReferenceValue() {
        throw null;
    }

    public ReferenceValue(String str) {
        this.target = ScriptValue.UNDEFINED;
        this.name = str;
    }

    public ReferenceValue(String str, ScriptValue scriptValue) {
        this.target = scriptValue;
        this.name = str;
    }

    @Override // garteto.measurement.ScriptValue
    public final ScriptValue callMethod(String str, Environment environment2, List<ScriptValue> list) {
        throw new IllegalStateException("Control does not have functions");
    }

    @Override // garteto.measurement.ScriptValue
    public final String asString() {
        throw new IllegalStateException("Control is not a String");
    }

    @Override // garteto.measurement.ScriptValue
    public final Iterator<ScriptValue> iterator() {
        // Has no keys to iterate and returns null.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReferenceValue)) {
            return false;
        }
        ReferenceValue referenceValue = (ReferenceValue) obj;
        return this.name.equals(referenceValue.name) && this.target.equals(referenceValue.target);
    }

    @Override
    public final int hashCode() {
        // Combines both fields, matching equals, which compares name and target.
        return this.target.hashCode() + (this.name.hashCode() * 31);
    }

    @Override // garteto.measurement.ScriptValue
    public final Double asNumber() {
        throw new IllegalStateException("Control is not a double");
    }

    @Override // garteto.measurement.ScriptValue
    public final Boolean asBoolean() {
        throw new IllegalStateException("Control is not a boolean");
    }

    @Override // garteto.measurement.ScriptValue
    public final ScriptValue resolve() {
        // Produces a new reference whose target is the resolved value, leaving this instance
        // unchanged.
        return new ReferenceValue(this.name, this.target.resolve());
    }
}
