package garteto.measurement;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Field access by offset for the measurement protobuf copy, through sun.misc.Unsafe. Bytes and
 * booleans are read and written inside their aligned int, in the platform's byte order.
 */
public final class UnsafeUtil {
    public static final Unsafe UNSAFE = getUnsafe();
    public static final MemoryAccessor accessor = new UnsafeMemoryAccessor(UNSAFE);
    /** True on big-endian platforms: the byte at an offset is then the high end of its int. */
    public static final boolean useFastPath = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    static Unsafe getUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object getObject(Object target, long offset) {
        return accessor.readObject(target, offset);
    }

    // An instance of the class made without running a constructor.
    public static <T> T allocate(Class<T> type) {
        try {
            return (T) UNSAFE.allocateInstance(type);
        } catch (InstantiationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Big-endian: the byte at offset is (3 - offset % 4) bytes from the low end of its int.
    public static void putByteFast(Object target, long offset, byte value) {
        int intValue = UNSAFE.getInt(target, offset & ~3L);
        int shift = ((~(int) offset) & 3) << 3;
        UNSAFE.putInt(target, offset & ~3L, (intValue & ~(0xFF << shift)) | ((0xFF & value) << shift));
    }

    // Little-endian: the byte at offset is offset % 4 bytes from the low end of its int.
    public static void putByteSafe(Object target, long offset, byte value) {
        int intValue = UNSAFE.getInt(target, offset & ~3L);
        int shift = (((int) offset) & 3) << 3;
        UNSAFE.putInt(target, offset & ~3L, (intValue & ~(0xFF << shift)) | ((0xFF & value) << shift));
    }

    public static boolean getBooleanFast(Object target, long offset) {
        return ((UNSAFE.getInt(target, offset & ~3L) >>> (int) (((~offset) & 3) << 3)) & 0xFF) != 0;
    }

    public static boolean getBooleanSafe(Object target, long offset) {
        return ((UNSAFE.getInt(target, offset & ~3L) >>> (int) ((offset & 3) << 3)) & 0xFF) != 0;
    }
}
