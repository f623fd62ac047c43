/*
 * Implements nested variable scopes: each Environment keeps its own variables, points to a parent,
 * and passes one Evaluator down to its children. Lookup, has and assign walk up the parent chain,
 * while define touches only the current scope. Names present in constants are left untouched by
 * both define and assign. Evaluation is handed to the Evaluator, which receives this scope as its
 * context.
 */
package garteto.measurement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Environment
{
    public final Map<String, Boolean> constants;
    public final Evaluator resolver;
    public final Environment parent;
    public final Map<String, ScriptValue> variables;
    
    public Environment(final Environment parent, final Evaluator resolver) {
        this.variables = new HashMap<String, ScriptValue>();
        this.constants = new HashMap<String, Boolean>();
        this.parent = parent;
        this.resolver = resolver;
    }
    
    // Defines a name in this scope only; a null value removes it.
    public final void define(final String name, final ScriptValue value) {
        if (this.constants.containsKey(name)) {
            return;
        }
        if (value == null) {
            this.variables.remove(name);
            return;
        }
        this.variables.put(name, value);
    }
    
    public final ScriptValue resolve(final ScriptValue value) {
        return this.resolver.evaluate(this, value);
    }
    
    /**
     * Returns the nearest scope's value, so a child's definition shadows a parent's; if no scope
     * holds the name, the root scope throws IllegalArgumentException.
     */
    public final ScriptValue lookup(final String name) {
        if (this.variables.containsKey(name)) {
            return this.variables.get(name);
        }
        final Environment parent = this.parent;
        if (parent == null) {
            throw new IllegalArgumentException(String.format("%s is not defined", name));
        }
        return parent.lookup(name);
    }
    
    /**
     * The child shares this scope's Evaluator and sees this scope's names through lookup and has.
     */
    public final Environment createChild() {
        return new Environment(this, this.resolver);
    }
    
    // Evaluates each element in order and stops early on a control value.
    public final ScriptValue evaluateAll(final ScriptList list) {
        // An empty list yields UNDEFINED; otherwise the result is that of the last element
        // evaluated.
        ScriptValue result = ScriptValue.UNDEFINED;
        final Iterator<Integer> iterator = list.indexIterator();
        while (iterator.hasNext()) {
            final int index = iterator.next().intValue();
            result = this.resolver.evaluate(this, list.get(index));
            // The control value (a ReferenceValue) is returned unchanged so the caller can act on it.
            if (result instanceof ReferenceValue) {
                break;
            }
        }
        return result;
    }
    
    public final boolean has(final String name) {
        if (this.variables.containsKey(name)) {
            return true;
        }
        final Environment parent = this.parent;
        if (parent != null) {
            return parent.has(name);
        }
        return false;
    }
    
    // Updates the enclosing scope that already holds the name, otherwise this one.
    public final void assign(final String name, final ScriptValue value) {
        // Example: with x defined only in the root, assign("x", v) on a child updates the root;
        // with y defined nowhere, the same call defines y in the child itself.
        if (!this.variables.containsKey(name)) {
            final Environment parent = this.parent;
            if (parent != null && parent.has(name)) {
                this.parent.assign(name, value);
                return;
            }
        }
        // A constant in whichever scope ends up handling the call blocks the write, including a
        // null removal.
        if (this.constants.containsKey(name)) {
            return;
        }
        if (value == null) {
            this.variables.remove(name);
            return;
        }
        this.variables.put(name, value);
    }
}
