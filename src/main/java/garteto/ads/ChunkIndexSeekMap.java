/*
 * Seek map over parallel chunk arrays: it maps a time to a byte offset by a floor binary search,
 * and takes the total duration from the last chunk.
 */
package garteto.ads;

public final class ChunkIndexSeekMap
  implements SeekMap
{
  public final long[] durations;
  public final long[] offsets;
  public final int size;
  public final long durationUs;
  
  public ChunkIndexSeekMap(int[] paramArrayOfInt, long[] paramArrayOfLong1, long[] paramArrayOfLong2, long[] paramArrayOfLong3)
  {
    offsets = paramArrayOfLong1;
    durations = paramArrayOfLong3;
    int length = paramArrayOfInt.length;
    // The count comes from the first array's length; the other arrays are assumed to be at least
    // this long.
    size = length;
    if (size > 0)
    {
      length--;
      // Example: three chunks with paramArrayOfLong2[2] = 2000 and paramArrayOfLong3[2] = 500 give
      // a duration of 2500; no chunks give 0.
      durationUs = paramArrayOfLong2[length] + paramArrayOfLong3[length];
      return;
    }
    durationUs = 0L;
  }
  
  @Override
  public final boolean isSeekable()
  {
    return true;
  }
  
  @Override
  public final long getDurationUs()
  {
    return durationUs;
  }
  
  @Override
  public final long getOffsetForTime(long paramLong)
  {
    // The floor index found in the durations array is used to index the offsets array.
    return offsets[SearchUtils.binarySearchFloor(durations, paramLong, true)];
  }
}
