/*
 * Defines string-keyed get, has and put, implemented by ObjectValue and AbstractObjectValue.
 */
package garteto.measurement;

public interface PropertyHolder {
    ScriptValue get(String str);

    boolean has(String str);

    void put(String str, ScriptValue scriptValue);
}
