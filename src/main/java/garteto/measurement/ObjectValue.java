/*
 * Represents a plain script object as a HashMap from property names to values. Properties are read
 * through get, which yields UNDEFINED for missing keys, and written through put, where a null
 * value removes the key. The static callFunction is the method dispatcher used here and by
 * AbstractObjectValue: it answers hasOwnProperty itself and otherwise calls a property only when
 * that property holds an AbstractObjectValue. Iteration walks property names, wrapped by
 * KeyIterator.
 */
package garteto.measurement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import garteto.util.Preconditions;

public class ObjectValue implements ScriptValue, PropertyHolder {
    public final Map<String, ScriptValue> properties = new HashMap<>();

    @Override // garteto.measurement.PropertyHolder
    public final void put(String str, ScriptValue scriptValue) {
        if (scriptValue == null) {
            this.properties.remove(str);
        } else {
            this.properties.put(str, scriptValue);
        }
    }

    @Override // garteto.measurement.ScriptValue
    public ScriptValue callMethod(String str, Environment environment2, List<ScriptValue> list) {
        if ("toString".equals(str)) {
            // The toString method returns the brace listing built by toString below, whereas
            // asString always gives "[object Object]".
            return new StringValue(toString());
        }
        return ObjectValue.callFunction(this, new StringValue(str), environment2, list);
    }

    @Override // garteto.measurement.PropertyHolder
    public final boolean has(String str) {
        return this.properties.containsKey(str);
    }

    @Override // garteto.measurement.ScriptValue
    public final String asString() {
        return "[object Object]";
    }

    @Override // garteto.measurement.ScriptValue
    public final Iterator<ScriptValue> iterator() {
        return new KeyIterator(this.properties.keySet().iterator());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectValue)) {
            return false;
        }
        // Equality compares whole property maps, so two distinct objects with equal entries are
        // equal and share a hash code.
        return this.properties.equals(((ObjectValue) obj).properties);
    }

    @Override
    public final int hashCode() {
        return this.properties.hashCode();
    }

    @Override // garteto.measurement.ScriptValue
    public final Double asNumber() {
        return Double.valueOf(Double.NaN);
    }

    @Override // garteto.measurement.PropertyHolder
    public final ScriptValue get(String str) {
        if (this.properties.containsKey(str)) {
            return this.properties.get(str);
        }
        return ScriptValue.UNDEFINED;
    }

    @Override // garteto.measurement.ScriptValue
    public final Boolean asBoolean() {
        return Boolean.TRUE;
    }

    /**
     * Builds a new object: nested property holders are shared by reference, while every other
     * value is replaced by its own resolve() result, so a stored NumberValue is copied but a
     * nested ObjectValue is not.
     */
    @Override // garteto.measurement.ScriptValue
    public final ScriptValue resolve() {
        ObjectValue objectValue = new ObjectValue();
        for (Map.Entry<String, ScriptValue> entry : this.properties.entrySet()) {
            if (entry.getValue() instanceof PropertyHolder) {
                objectValue.properties.put(entry.getKey(), entry.getValue());
            } else {
                objectValue.properties.put(entry.getKey(), entry.getValue().resolve());
            }
        }
        return objectValue;
    }

    /**
     * Calls the method of an object: hasOwnProperty, or a function stored under the name.
     */
    public static ScriptValue callFunction(PropertyHolder holder, StringValue name, Environment environment2, List<ScriptValue> list) {
        // hasOwnProperty is matched before any lookup, so a property stored under that name is
        // never called.
        if ("hasOwnProperty".equals(name.value)) {
            Preconditions.checkArgumentCount("hasOwnProperty", 1, list);
            // The single argument is resolved through the environment and turned into a key with
            // asString, so a number argument 1 tests the key "1".
            return holder.has(environment2.resolve(list.get(0)).asString()) ? ScriptValue.TRUE : ScriptValue.FALSE;
        }
        ScriptValue function = holder.get(name.value);
        // A missing name yields UNDEFINED and fails this check, as does any stored value that is
        // not an AbstractObjectValue, both ending in the exception below.
        if (function instanceof AbstractObjectValue) {
            return ((AbstractObjectValue) function).call(environment2, list);
        }
        throw new IllegalArgumentException(String.format("%s is not a function", name.value));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        if (!this.properties.isEmpty()) {
            for (String str : this.properties.keySet()) {
                // Each entry ends with a comma and the last one is removed after the loop;
                // properties a=1 and b=true give "{a: 1,b: true}", in the map's iteration order.
                sb.append(String.format("%s: %s,", str, this.properties.get(str)));
            }
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        sb.append("}");
        return sb.toString();
    }
}
