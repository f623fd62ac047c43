/*
 * Decodes zig-zag values back to signed numbers: 0 gives 0, 1 gives -1, 2 gives 1 and 3 gives -2.
 * For 3, the shift gives 1, which XOR -1 yields -2.
 */
package garteto.measurement;

public final class ZigZag
{
  public static int decodeInt(int paramInt)
  {
    return paramInt >>> 1 ^ -(paramInt & 0x1);
  }
  
  public static long decodeLong(long paramLong)
  {
    return paramLong >>> 1 ^ -(paramLong & 1L);
  }
}
