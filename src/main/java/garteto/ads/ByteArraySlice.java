package garteto.ads;

/** A {@link LiteralByteString} backed by a slice of a byte array. */
public final class ByteArraySlice extends LiteralByteString {
  public final int offset;
  public final int length;

  /**
   * Creates a {@code ByteArraySlice} wrapping the given bytes.
   *
   * @param bytes array to wrap
   * @param offset index to first byte to use in bytes
   * @param length number of bytes to use from bytes
   */
  public ByteArraySlice(byte[] bytes, int offset, int length) {
    super(bytes);

    ByteString.checkRange(offset, offset + length, bytes.length);

    this.offset = offset;
    this.length = length;
  }

  /**
   * Gets the byte at the specified index without checking it against the slice bounds.
   *
   * @param index index of byte
   * @return the value
   */
  @Override
  public final byte byteAt(int index) {
    return bytes[offset + index];
  }

  @Override
  public final int offset() {
    return offset;
  }

  /** Gets the byte at the specified index after checking it against the slice length. */
  @Override
  public final byte byteAtInternal(int index) {
    ByteString.checkIndex(index, length);
    return bytes[offset + index];
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final void copyTo(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
    System.arraycopy(bytes, offset + sourceOffset, target, targetOffset, numberToCopy);
  }
}
