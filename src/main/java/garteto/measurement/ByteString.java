/*
 * Byte sequence base class. The factory methods copy their input into a new LiteralByteString, and
 * checkBounds validates index ranges before any copy. hashCode caches its result in the hash
 * field. decodeString and hashCode cast this to LiteralByteString and read its bytes array
 * directly.
 */
package garteto.measurement;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Locale;
import garteto.util.StringUtils;
import garteto.util.Preconditions;

public abstract class ByteString
  implements Iterable<Byte>, Serializable
{
  public static final ByteString EMPTY = new LiteralByteString(ByteUtils.EMPTY_BYTES);
  public int hash = 0;
  
  public static ByteString copyFrom(String paramString)
  {
    // The string is encoded as UTF-8 into a fresh byte array.
    return new LiteralByteString(paramString.getBytes(ByteUtils.UTF_8));
  }
  
  /**
   * Copies length bytes starting at offset. For example, offset 2 and length 3 on a 10-byte array
   * copies indices 2 to 4. The range is checked before allocating, so a bad range throws and
   * nothing is copied.
   */
  public static ByteString copyFrom(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    checkBounds(paramInt1, paramInt1 + paramInt2, paramArrayOfByte.length);
    byte[] arrayOfByte = new byte[paramInt2];
    System.arraycopy(paramArrayOfByte, paramInt1, arrayOfByte, 0, paramInt2);
    return new LiteralByteString(arrayOfByte);
  }
  
  /**
   * Returns end minus begin. It throws IndexOutOfBoundsException when begin is negative, when end
   * precedes begin, or when end exceeds size.
   */
  public static int checkBounds(int paramInt1, int paramInt2, int paramInt3)
  {
    int i = paramInt2 - paramInt1;
    // OR-ing the four values gives a negative result when any one of them is negative, so one test
    // passes every valid range. For begin 2, end 5 and size 4, size minus end is -1, so the
    // detailed checks run and end up at the last throw.
    if ((paramInt1 | paramInt2 | i | paramInt3 - paramInt2) < 0)
    {
      if (paramInt1 < 0) {
        throw new IndexOutOfBoundsException(new StringBuilder(32).append("Beginning index: ").append(paramInt1).append(" < 0").toString());
      }
      if (paramInt2 < paramInt1) {
        throw new IndexOutOfBoundsException(StringUtils.format(66, "Beginning index larger than ending index: ", paramInt1, ", ", paramInt2));
      }
      // Reached only when neither earlier test applied.
      throw new IndexOutOfBoundsException(StringUtils.format(37, "End index: ", paramInt2, " >= ", paramInt3));
    }
    return i;
  }
  
  public abstract byte byteAt(int paramInt);
  
  public final String decodeString(Charset paramCharset)
  {
    // Empty contents give the empty string without reading the byte array.
    if (size() == 0) {
      return "";
    }
    LiteralByteString localLiteralByteString = (LiteralByteString)this;
    return new String(localLiteralByteString.bytes, 0, localLiteralByteString.size(), paramCharset);
  }
  
  @Override
  public abstract boolean equals(Object paramObject);
  
  @Override
  public final int hashCode()
  {
    // Zero means the hash is not computed yet. A computed hash of zero is stored as 1, so it is
    // not recomputed on every call.
    int j = hash;
    int i = j;
    if (j == 0)
    {
      i = size();
      byte[] k = ((LiteralByteString)this).bytes;
      i = ByteUtils.partialHash(i, k, 0, i);
      j = i;
      if (i == 0) {
        j = 1;
      }
      i = j;
      hash = j;
    }
    return i;
  }
  
  public abstract byte internalByteAt(int paramInt);
  
  @Override
  public final Iterator<Byte> iterator()
  {
    return new ByteArrayIterator(this);
  }
  
  public abstract int size();
  
  public abstract ByteString substring(int paramInt1, int paramInt2);
  
  @Override
  public final String toString()
  {
    // Contents longer than 50 bytes show only the first 47 bytes, escaped, followed by three dots.
    return String.format(Locale.ROOT, "<ByteString@%s size=%d contents=\"%s\">", new Object[] { Integer.toHexString(System.identityHashCode(this)), Integer.valueOf(size()), size() <= 50 ? ByteUtils.escapeBytes(this) : String.valueOf(ByteUtils.escapeBytes(substring(0, 47))).concat("...") });
  }
}
