/*
 * Reads two ints from a byte array that come right after a 12-byte header when it is constructed,
 * and reports them as ready state, width and height.
 */
package garteto.ads;

public final class BitstreamHeaderReader
  implements MediaSource
{
  public final ParsableByteArray reader;
  public final int firstValue;
  public final int secondValue;
  
  public BitstreamHeaderReader(SizedRequestConfig paramSizedRequestConfig)
  {
    reader = paramSizedRequestConfig.config;
    reader.skipBytes(12);
    firstValue = reader.readInt();
    secondValue = reader.readInt();
  }
  
  @Override
  public final boolean isReady()
  {
    return firstValue != 0;
  }
  
  @Override
  public final int getWidth()
  {
    return secondValue;
  }
  
  @Override
  public final int getHeight()
  {
    if (firstValue != 0) {
      return firstValue;
    }
    // Only when the first value is zero: each call then reads the next int from the shared reader
    // instead of a stored value.
    return reader.readInt();
  }
}
