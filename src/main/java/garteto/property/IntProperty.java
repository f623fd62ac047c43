package garteto.property;

/**
 * A {@link Property} whose values are Integers.
 * {@link #set(Object, Integer)} forwards the unboxed value to
 * {@link #setIntValue(Object, int)}.
 *
 * @param <T> The class on which the Property is declared.
 */
public abstract class IntProperty<T> extends Property<T, Integer> {

    public IntProperty(String name) {
        super(Integer.class, name);
    }

    /**
     * A type-specific variant of {@link #set(Object, Integer)} for values of type <code>int</code>.
     */
    public abstract void setIntValue(T object, int value);

    /**
     * Unboxes the value and passes it to {@link #setIntValue(Object, int)}.
     */
    public final void setBoxedIntValue(T object, Integer value) {
        // Behaves like set; a null value throws NullPointerException on unboxing before
        // setIntValue runs.
        setIntValue(object, value.intValue());
    }

    @Override
    public void set(T object, Integer value) {
        // A null value throws NullPointerException on unboxing, so setIntValue never receives it.
        setIntValue(object, value.intValue());
    }
}
