package garteto.measurement;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map field's value (protobuf-lite MapFieldLite): mutable while its message is being built,
 * frozen once the message is done.
 */
public final class MapField<K, V> extends LinkedHashMap<K, V> {
    public boolean isMutable = true;

    public MapField() {
    }

    public MapField(Map<K, V> map) {
        super(map);
    }

    public final void ensureMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        ensureMutable();
        super.putAll(map);
    }
}
