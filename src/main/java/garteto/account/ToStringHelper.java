/*
 * Builds strings of the form SimpleName{name=value, ...} by collecting name=value entries in the
 * order they are added and joining them in toString.
 */
package garteto.account;

import garteto.util.Preconditions;

import java.util.ArrayList;
import java.util.List;


public final class ToStringHelper {

    public final List<String> fields;
    public final Object target;

    public ToStringHelper(Object object) {
        Preconditions.checkNotNull(object);
        target = object;
        fields = new ArrayList<String>();
    }

    /**
     * Null names are rejected, while null values print as null; returns this so calls chain, e.g.
     * add("a", 1).add("b", null) on an Object target gives Object{a=1, b=null}.
     */
    public final ToStringHelper add(String name, Object value) {
        Preconditions.checkNotNull(name);
        fields.add(name + "=" + String.valueOf(value));
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(100).append(this.target.getClass().getSimpleName()).append('{');
        int size = this.fields.size();
        int i = 0;
        while (i < size) {
            stringBuilder.append(this.fields.get(i));
            // The comma goes only between entries, so there is no trailing separator; with no
            // entries the result is SimpleName{}.
            if (i < size - 1) {
                stringBuilder.append(", ");
            }
            ++i;
        }
        return stringBuilder.append('}').toString();
    }
}
