/*
 * Adapts an iterator of property names into ScriptValue elements, wrapping each name in a new
 * StringValue as it is returned; ObjectValue and AbstractObjectValue use it to iterate their keys.
 */
package garteto.measurement;

import java.util.Iterator;

public final class KeyIterator implements Iterator<ScriptValue> {
    public final Iterator<String> delegate;

    public KeyIterator(Iterator<String> it) {
        this.delegate = it;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final ScriptValue next() {
        return new StringValue(this.delegate.next());
    }
}
