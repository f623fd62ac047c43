/*
 * Wraps sun.misc.Unsafe for raw field and array access: offsets come from fieldOffset, or from
 * baseOffset plus index times indexScale for arrays, and are passed as the long argument of the
 * read and write methods. Int, long and object access goes straight to Unsafe; boolean, byte,
 * double and float access is left to subclasses.
 */
package garteto.measurement;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class MemoryAccessor
{
    public final Unsafe unsafe;
    
    public MemoryAccessor(final Unsafe unsafe) {
        this.unsafe = unsafe;
    }
    
    /**
     * Example: element 3 of an int[] lies at baseOffset(int[].class) + 3 *
     * indexScale(int[].class).
     */
    public final int baseOffset(final Class<?> clazz) {
        return this.unsafe.arrayBaseOffset((Class)clazz);
    }
    
    public final int indexScale(final Class<?> clazz) {
        return this.unsafe.arrayIndexScale(clazz);
    }
    
    public final long fieldOffset(final Field field) {
        return this.unsafe.objectFieldOffset(field);
    }
    
    public abstract boolean readBoolean(final Object p0, final long p1);
    
    public abstract double readDouble(final Object p0, final long p1);
    
    public abstract float readFloat(final Object p0, final long p1);
    
    /**
     * Unsafe performs no bounds or type check on the offset, so it has to come from the helpers
     * above for the same class.
     */
    public final int readInt(final Object o, final long n) {
        return this.unsafe.getInt(o, n);
    }
    
    public final long readLong(final Object o, final long n) {
        return this.unsafe.getLong(o, n);
    }
    
    public final Object readObject(final Object o, final long n) {
        return this.unsafe.getObject(o, n);
    }
    
    public abstract void writeBoolean(final Object p0, final long p1, final boolean p2);
    
    public abstract void writeByte(final Object p0, final long p1, final byte p2);
    
    public abstract void writeDouble(final Object p0, final long p1, final double p2);
    
    public abstract void writeFloat(final Object p0, final long p1, final float p2);
    
    public final void writeInt(final Object o, final long n, final int n2) {
        this.unsafe.putInt(o, n, n2);
    }
    
    public final void writeLong(final Object o, final long n, final long n2) {
        this.unsafe.putLong(o, n, n2);
    }
    
    public final void writeObject(final Object o, final long n, final Object o2) {
        this.unsafe.putObject(o, n, o2);
    }
}
