package garteto.property;

/**
 * A {@link Property} whose values are Floats.
 * {@link #set(Object, Float)} forwards the unboxed value to
 * {@link #setFloatValue(Object, float)}.
 *
 * @param <T> The class on which the Property is declared.
 */
public abstract class FloatProperty<T> extends Property<T, Float> {

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    /**
     * A type-specific variant of {@link #set(Object, Float)} for values of type <code>float</code>.
     */
    public abstract void setFloatValue(T object, float value);

    @Override
    public void set(T object, Float value) {
        // A null value throws NullPointerException on unboxing, so setFloatValue never receives
        // it.
        setFloatValue(object, value.floatValue());
    }
}
