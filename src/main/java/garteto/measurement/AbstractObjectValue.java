/*
 * Models a script object identified by a class name that also carries a mutable property map, with
 * subclasses supplying call() so it can be invoked as a function. Method calls other than toString
 * are routed to ObjectValue.callFunction, which looks up a property on this object and invokes it
 * when that property is itself an AbstractObjectValue. Equality and hashing depend only on the
 * class name, so two instances with different properties still compare equal.
 */
package garteto.measurement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import garteto.util.Preconditions;

public abstract class AbstractObjectValue implements ScriptValue, PropertyHolder {
    public final String className;
    /**
     * Keyed by property name; put never stores a null, because a null value passed to put deletes
     * the key instead.
     */
    public final Map<String, ScriptValue> properties = new HashMap<>();

    public AbstractObjectValue(String str) {
        this.className = str;
    }

    @Override // garteto.measurement.PropertyHolder
    public final void put(String str, ScriptValue scriptValue) {
        if (scriptValue == null) {
            this.properties.remove(str);
        } else {
            this.properties.put(str, scriptValue);
        }
    }

    @Override // garteto.measurement.ScriptValue
    public final ScriptValue callMethod(String str, Environment environment2, List<ScriptValue> list) {
        // "toString" yields the class name; any other name is dispatched through
        // ObjectValue.callFunction.
        if ("toString".equals(str)) {
            return new StringValue(this.className);
        }
        return ObjectValue.callFunction(this, new StringValue(str), environment2, list);
    }

    @Override // garteto.measurement.PropertyHolder
    public final boolean has(String str) {
        return this.properties.containsKey(str);
    }

    /**
     * Invoked by ObjectValue.callFunction when this object is found as a property value and called
     * by that property's name.
     */
    public abstract ScriptValue call(Environment environment2, List<ScriptValue> list);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbstractObjectValue)) {
            return false;
        }
        AbstractObjectValue abstractObjectValue = (AbstractObjectValue) obj;
        // Properties play no part here: two objects with class name "A" compare equal whatever
        // they hold, and a null class name makes every comparison with another instance false.
        String str = this.className;
        if (str != null) {
            return str.equals(abstractObjectValue.className);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.className;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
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

    @Override // garteto.measurement.ScriptValue
    public final Iterator<ScriptValue> iterator() {
        return new KeyIterator(this.properties.keySet().iterator());
    }

    @Override // garteto.measurement.ScriptValue
    public final String asString() {
        return this.className;
    }

    /**
     * Returns this same instance rather than a copy, unlike ObjectValue.resolve, so properties put
     * later remain visible through the result.
     */
    @Override // garteto.measurement.ScriptValue
    public ScriptValue resolve() {
        return this;
    }
}
