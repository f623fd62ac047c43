/*
 * Growable list of primitive doubles behind the boxed list interface. Only the first size slots of
 * values are live. Elements are unboxed from Double on add and set, so a non-Double element throws
 * ClassCastException. Every change calls ensureMutable first, and changes that alter the size
 * increment modCount. equals compares bit patterns while indexOf uses ==. As a result, NaN matches
 * itself in equals but is never found by indexOf, and 0.0 and -0.0 differ in equals but match in
 * indexOf.
 */
package garteto.ads;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

import garteto.util.StringUtils;

public final class FloatList extends AbstractModifiableList implements ProtobufList, AdFormatMarker, RandomAccess {
   public double[] values;
   public int size;

   static {
      (new FloatList(new double[0], 0)).isMutable = false;
   }

   public FloatList() {
      // The no-argument form starts with room for 10 values and no live elements.
      double[] initial = new double[10];
      this.values = initial;
      this.size = 0;
   }

   public FloatList(double[] values, int size) {
      this.values = values;
      this.size = size;
   }

   public final void addValue(double v) {
      this.ensureMutable();
      // When every slot is used, the live values are copied into a larger array sized by
      // growCapacity before the append.
      if(this.size == this.values.length) {
         double[] grown = new double[StringUtils.growCapacity(this.size, 3, 2, 1)];
         System.arraycopy(this.values, 0, grown, 0, this.size);
         this.values = grown;
      }

      double[] target = this.values;
      int position = this.size++;
      target[position] = v;
   }

   @Override
   public final boolean addAll(Collection c) {
      this.ensureMutable();
      BytesUtil.requireNonNull(c);
      // Any other collection goes through the inherited addAll. Another FloatList instead has its
      // raw array copied in one step.
      if(!(c instanceof FloatList)) {
         return super.addAll(c);
      } else {
         FloatList floatList = (FloatList)c;
         int otherSize = floatList.size;
         // Adding an empty FloatList changes nothing and returns false, but only after the
         // mutability check has passed.
         if(otherSize == 0) {
            return false;
         } else {
            int resultSize = this.size + otherSize;
            // Guards against int overflow. For example, size Integer.MAX_VALUE - 5 plus 10 more
            // values throws OutOfMemoryError before the array is touched.
            if(Integer.MAX_VALUE - this.size < otherSize) {
               throw new OutOfMemoryError();
            } else {
               double[] current = this.values;
               // Grows to exactly the combined size, leaving no spare capacity for later adds.
               if(resultSize > current.length) {
                  this.values = Arrays.copyOf(this.values, resultSize);
               }

               System.arraycopy(floatList.values, 0, this.values, this.size, floatList.size);
               this.size = resultSize;
               this.modCount++;
               return true;
            }
         }
      }
   }

   public final String outOfBoundsMessage(int index) {
      return StringUtils.format(35, "Index:", index, ", Size:", this.size);
   }

   @Override
   public final boolean contains(Object o) {
      return this.indexOf(o) != -1;
   }

   @Override
   public final boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(!(obj instanceof FloatList)) {
         return super.equals(obj);
      } else {
         FloatList other = (FloatList)obj;
         if(this.size != other.size) {
            return false;
         } else {
            double[] values = other.values;

            for(int i = 0; i < this.size; ++i) {
               // Comparing bit patterns keeps equals consistent with hashCode, which hashes the
               // same bits.
               if(Double.doubleToLongBits(this.values[i]) != Double.doubleToLongBits(values[i])) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   @Override
   public final Object get(int index) {
      this.checkIndex(index);
      return Double.valueOf(this.values[index]);
   }

   @Override
   public final int hashCode() {
      // Starts at 1 and multiplies by 31 per element, the same scheme List.hashCode uses, applied
      // to each value's bits.
      int result = 1;

      for(int i = 0; i < this.size; ++i) {
         result = result * 31 + BytesUtil.hashLong(Double.doubleToLongBits(this.values[i]));
      }

      return result;
   }

   @Override
   public final int indexOf(Object o) {
      // Only Double matches, so an Integer 1 is not found even when 1.0 is stored.
      if(!(o instanceof Double)) {
         return -1;
      } else {
         double target = ((Double)o).doubleValue();
         int count = this.size;

         for(int i = 0; i < count; ++i) {
            if(this.values[i] == target) {
               return i;
            }
         }

         return -1;
      }
   }

   @Override
   public final void removeRange(int fromIndex, int toIndex) {
      this.ensureMutable();
      if(toIndex < fromIndex) {
         throw new IndexOutOfBoundsException("toIndex < fromIndex");
      } else {
         // Shifts the tail down over the removed range. For example, size 5 with range [1,3)
         // copies elements 3 and 4 into slots 1 and 2 and leaves size 3. Slots past the new size
         // keep stale values but are never read.
         System.arraycopy(this.values, toIndex, this.values, fromIndex, this.size - toIndex);
         this.size -= toIndex - fromIndex;
         ++this.modCount;
      }
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final ProtobufList mutableCopyWithCapacity(int capacity) {
      // The requested capacity must hold every live element. The copy is padded with zeros up to
      // that capacity, and the size is unchanged.
      if(capacity < this.size) {
         throw new IllegalArgumentException();
      } else {
         double[] newArray = Arrays.copyOf(this.values, capacity);
         return new FloatList(newArray, this.size);
      }
   }

   public final void checkIndex(int index) {
      if(index < 0 || index >= this.size) {
         throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
      }
   }

   @Override
   public final Object remove(int index) {
      this.ensureMutable();
      this.checkIndex(index);
      double value = this.values[index];
      // Number of elements after index that move left one slot, for example 3 for index 1 in a
      // list of 5. None move when the last element is removed.
      int remaining = this.size - index - 1;
      if(remaining > 0) {
         System.arraycopy(this.values, index + 1, this.values, index, remaining);
      }

      this.size -= 1;
      ++this.modCount;
      return Double.valueOf(value);
   }

   @Override
   public final Object set(int index, Object element) {
      // Unboxing happens before the mutability check, so a non-Double argument throws
      // ClassCastException even on an immutable list. set does not change modCount because the
      // size is unchanged.
      double value = ((Double)element).doubleValue();
      this.ensureMutable();
      this.checkIndex(index);
      double previous = this.values[index];
      this.values[index] = value;
      return Double.valueOf(previous);
   }

   @Override
   public final boolean add(Object e) {
      this.addValue(((Double)e).doubleValue());
      return true;
   }

   @Override
   public final void add(int index, Object element) {
      double value = ((Double)element).doubleValue();
      this.ensureMutable();
      // index equal to size is allowed and appends at the end.
      if(index < 0 || index > this.size) {
         throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
      } else {
         int currentSize = this.size;
         double[] newValues;
         // With spare room the tail shifts right one slot in place. Otherwise it is copied into a
         // larger array in two pieces, leaving a gap at index.
         if(currentSize < this.values.length) {
            System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
         } else {
            newValues = new double[StringUtils.growCapacity(currentSize, 3, 2, 1)];
            System.arraycopy(this.values, 0, newValues, 0, index);
            System.arraycopy(this.values, index, newValues, index + 1, this.size - index);
            this.values = newValues;
         }

         this.values[index] = value;
         this.size += 1;
         this.modCount++;
      }
   }
}
