package garteto.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A script array: Environment.evaluateAll runs its values in index order, SourceIterator walks them.
 */
public final class ScriptList {
    public final List<ScriptValue> values = new ArrayList<>();

    public ScriptList(List<ScriptValue> values) {
        this.values.addAll(values);
    }

    public final ScriptValue get(int index) {
        return this.values.get(index);
    }

    public final int size() {
        return this.values.size();
    }

    // The indices 0 .. size-1, in order.
    public final Iterator<Integer> indexIterator() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < this.values.size(); i++) {
            indices.add(Integer.valueOf(i));
        }
        return indices.iterator();
    }
}
