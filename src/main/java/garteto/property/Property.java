package garteto.property;

import garteto.util.StringUtils;

/**
 * An implementation of <code>Property</code> allows for an abstracted
 * way to get/set many different types of values from arbitrary objects.
 */

public abstract class Property<T, V> {
    /**
     * A descriptive name for this Property.
     */
    public final String propertyName;

    /**
     * A constructor that takes a String name for this Property.
     * @param propertyName A human readable description of the Property.
     */
    public Property(Class<V> type, String propertyName) {
        this.propertyName = propertyName;
    }

    /**
     * Sets the value on the target object. This default implementation
     * always throws an {@link UnsupportedOperationException}.
     *
     * @param object The target object to set the value on.
     * @param value The value to set on the object.
     * @throws UnsupportedOperationException unless overridden.
     */
    public void set(T object, V value) {
        // Subclasses that support writing must override this; properties that only implement get
        // inherit the exception, which carries the property name.
        throw new UnsupportedOperationException(StringUtils.concat(StringUtils.newBuilder("Property "), propertyName,
                " is read-only"));
    }

    /**
     * Returns the value on the target object.
     *
     * @param object The target object to read the value from.
     * @return value The value stored on the object.
     */
    public abstract V get(T object);
}
