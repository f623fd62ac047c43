/*
 * Wraps one fixed value, possibly null, as a ValueSupplier whose get always returns it, with
 * equality, hashing and toString based on that value.
 */
package garteto.measurement;

import java.io.Serializable;
import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import garteto.util.StringUtils;

public final class ConstantSupplier<T> implements Serializable, ValueSupplier<T> {
    @NullableDecl
    public final T instance;

    public ConstantSupplier(@NullableDecl T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (obj instanceof ConstantSupplier) {
            ConstantSupplier<?> that = (ConstantSupplier<?>) obj;
            // Reference equality covers the case where both values are null; otherwise the wrapped
            // value's own equals decides.
            return this.instance == that.instance
                    || (this.instance != null && this.instance.equals(that.instance));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{instance});
    }

    @Override
    public String toString() {
        String instanceString = String.valueOf(instance);
        // The capacity is the value's text length plus 22, the length of "Suppliers.ofInstance("
        // (21) plus ")" (1).
        return StringUtils.appendAll(new StringBuilder(instanceString.length() + 22),
                "Suppliers.ofInstance(", instanceString, ")");
    }
}
