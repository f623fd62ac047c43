/*
 * Implements MemoryAccessor's float, double, byte and boolean access on top of the int and long
 * operations and UnsafeUtil helpers. Doubles and floats are stored as their IEEE 754 bit patterns
 * through readLong/writeLong and readInt/writeInt. Byte and boolean access chooses between
 * UnsafeUtil's Fast and Safe methods by the useFastPath switch.
 */
package garteto.measurement;

import sun.misc.Unsafe;

/**
 * An implementation of {@link MemoryAccessor} that uses {@link Unsafe} to access memory.
 */
public final class UnsafeMemoryAccessor extends MemoryAccessor
{
    public UnsafeMemoryAccessor(Unsafe unsafe)
    {
        super(unsafe);
    }

    @Override
    public final double readDouble(Object target, long offset)
    {
        // Reads the 8 bytes at offset as a long and reinterprets the bits, the inverse of
        // writeDouble.
        return Double.longBitsToDouble(readLong(target, offset));
    }

    @Override
    public final void writeByte(Object target, long offset, byte value) {
        if (UnsafeUtil.useFastPath) {
            UnsafeUtil.putByteFast(target, offset, value);
        } else {
            UnsafeUtil.putByteSafe(target, offset, value);
        }
    }

    @Override
    public final void writeDouble(Object target, long offset, double value)
    {
        writeLong(target, offset, Double.doubleToLongBits(value));
    }
    
    @Override
    public final void writeBoolean(Object target, long offset, boolean value) {
        // true is stored as byte 1 and false as byte 0.
        byte value2 = value ? (byte) 1 : (byte) 0;
        if (UnsafeUtil.useFastPath) {
            UnsafeUtil.putByteFast(target, offset, value2);
        } else {
            UnsafeUtil.putByteSafe(target, offset, value2);
        }
    }

    @Override
    public final boolean readBoolean(Object target, long offset) {
        // Chooses the Fast or Safe getter by the same useFastPath switch that writeBoolean uses.
        return UnsafeUtil.useFastPath ? UnsafeUtil.getBooleanFast(target, offset) : UnsafeUtil.getBooleanSafe(target, offset);
    }
    
    @Override
    public final float readFloat(Object target, long offset)
    {
        // Reads 4 bytes as an int and reinterprets them, the inverse of writeFloat.
        return Float.intBitsToFloat(readInt(target, offset));
    }

    @Override
    public final void writeFloat(Object target, long offset, float value)
    {
        writeInt(target, offset, Float.floatToIntBits(value));
    }
}
