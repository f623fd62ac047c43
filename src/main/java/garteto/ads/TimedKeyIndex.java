package garteto.ads;

import garteto.util.Preconditions;


/**
 * Index for list of tracked time values.
 */
public final class TimedKeyIndex {

   public final int sampleCount;
   public final int size;
   public final int[] flags;
   public final long[] keys;
   public final int[] counts;
   public final long[] values;

   /**
    * counts, values and flags must each match keys in length, or checkArgument fails; size is that
    * shared length. keys must be sorted ascending for the binary searches below.
    */
   public TimedKeyIndex(long[] values, int[] counts, int sampleCount, long[] keys, int[] flags) {
      boolean alwaysTrue = true;
      boolean lengthsMatch;
      if(counts.length == keys.length) {
         lengthsMatch = true;
      } else {
         lengthsMatch = false;
      }

      Preconditions.checkArgument(lengthsMatch);
      if(values.length == keys.length) {
         lengthsMatch = true;
      } else {
         lengthsMatch = false;
      }

      Preconditions.checkArgument(lengthsMatch);
      if(flags.length == keys.length) {
         lengthsMatch = alwaysTrue;
      } else {
         lengthsMatch = false;
      }

      Preconditions.checkArgument(lengthsMatch);
      this.values = values;
      this.counts = counts;
      this.sampleCount = sampleCount;
      this.keys = keys;
      this.flags = flags;
      this.size = values.length;
   }

   // Last index at or before the given key whose lowest flag bit is set, or -1.
   public final int findPrevKeyIndex(long key) {
      // If the floor search gives a negative index, the loop is skipped and -1 returned. Example:
      // keys {10,20,30}, flags {1,0,1}, key 25 steps back from index 1 to index 0.
      for(int index = SearchUtils.binarySearchFloor(this.keys, key, false); index >= 0; --index) {
         if((this.flags[index] & 1) != 0) {
            return index;
         }
      }

      return -1;
   }

   // First index at or after the given key whose lowest flag bit is set, or -1.
   public final int findNextKeyIndex(long key) {
      // A ceiling index at or past the end skips the loop and -1 is returned.
      for(int index = SearchUtils.binarySearchCeiling(this.keys, key, true, false); index < keys.length; index++) {
         if ((this.flags[index] & 1) != 0) {
            return index;
         }
      }
      return -1;
   }
}
