/*
 * Works on untyped Object arguments cast to MapField. mergeMaps combines two MapFields and copies
 * the target first when it cannot be changed.
 */
package garteto.measurement;

import java.util.Iterator;
import java.util.Map;

public final class MapUtil {

    public static final int compareMaps(int firstCmp, Object firstMap, Object secondMap) {
        MapField mapField = (MapField) firstMap;
        MapEntryMetadata metadata = (MapEntryMetadata) secondMap;
        if (!mapField.isEmpty()) {
            Iterator iterator = mapField.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                entry.getKey();
                entry.getValue();
                throw null;
            }
        }
        return 0;
    }

    /**
     * Entries from sourceMap are added into targetMap; returns targetMap itself when the source is
     * empty.
     */
    public static final Object mergeMaps(Object targetMap, Object sourceMap) {
        MapField mapField = (MapField) targetMap;
        MapField mapField2 = (MapField) sourceMap;
        if (mapField2.isEmpty()) {
            return mapField;
        }
        // An immutable target is replaced by a copy, or by a new MapField if it is empty, so the
        // original stays unchanged. For example, an immutable map holding two entries merged with
        // one new key gives a new map with three entries.
        if (!mapField.isMutable) {
            if (mapField.isEmpty()) {
                mapField = new MapField();
            } else {
                mapField = new MapField(mapField);
            }
        }
        // Callers may still pass a mutable map, so mutability is ensured on whichever map is about
        // to be written.
        mapField.ensureMutable();
        if (!mapField2.isEmpty()) {
            mapField.putAll(mapField2);
        }
        return mapField;
    }
}
