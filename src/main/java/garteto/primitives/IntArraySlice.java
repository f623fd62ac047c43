/*
 * Presents the range from offset up to end of an int array as a List. get and set go straight to
 * the array, and subList makes a new view over the same array with shifted bounds. The search
 * methods scan the range and turn array indexes back into list positions by subtracting offset.
 * equals compares element by element with another slice and otherwise defers to AbstractList. The
 * list has a fixed size, because AbstractList's add and remove are not overridden.
 */
package garteto.primitives;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import garteto.util.Preconditions;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Implementation of {@link List} that overlays an array of ints.
 */
public class IntArraySlice extends AbstractList<Integer> implements RandomAccess, Serializable {
    public final int offset;

    public final int[] values;

    /**
     * The constructor checks no bounds, so callers must give 0 <= offset <= end <= array.length.
     */
    public IntArraySlice(int[] array, int offset, int end) {
        this.values = array;
        this.offset = offset;
        this.end = end;
    }

    // exclusive
    public final int end;

    @Override
    public boolean contains(Object o) {
        // Scans only the slice range; a null or non-Integer argument returns false.
        if (o instanceof Integer) {
            int[] array1 = this.values;
            Integer value1 = (Integer) o;
            int i = this.offset;
            int i2 = this.end;
            int index = -1;
            while (true) {
                if (i < i2) {
                    if (array1[i] == value1.intValue()) {
                        index = i;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            if (index != -1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(
            @NullableDecl
            Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof IntArraySlice) {
            IntArraySlice intArraySlice = (IntArraySlice) obj;
            int size = size();
            if (intArraySlice.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                // Positions are matched relative to each slice's own offset, so slices at
                // different places in different arrays can be equal.
                if (values[offset + i] != intArraySlice.values[intArraySlice.offset + i]) {
                    return false;
                }
            }
            return true;
        }
        // For any other List, AbstractList compares elements in order through iterators.
        return super.equals(obj);
    }

    @Override
    public Integer get(int i) {
        // Checks i against size() before turning it into the array index offset + i.
        Preconditions.checkElementIndex(i, size());
        return values[offset + i];
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (int i = offset; i < end; i++) {
            // Uses the same formula as List.hashCode, so the result agrees with any equal List.
            // Example: the elements 2 and 3 give 31 × (31 + 2) + 3 = 1026.
            result = 31 * result + values[i];
        }
        return result;
    }

    @Override
    public int indexOf(Object o) {
        int pos = -1;
        if (o instanceof Integer) {
            int[] array3 = values;
            Integer element3 = (Integer) o;
            int start3 = offset;
            int end3 = end;
            int index = -1;
            for (int i = start3; i < end3; i++) {
                if (array3[i] == element3) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                // Converts the array index to a list position; for example, offset 4 with a match
                // at array index 6 returns 2.
                pos = index - offset;
            }
        }
        return pos;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int lastIndexOf(Object o) {
        int pos = -1;
        if (o instanceof Integer) {
            int[] array3 = values;
            Integer element3 = (Integer) o;
            int start3 = offset;
            int end3 = end;
            int index = -1;
            // Scans from end - 1 downward, so the last match in the range is found first.
            for (int i = end3 - 1; i >= start3; i--) {
                if (array3[i] == element3) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                pos = index - offset;
            }
        }
        return pos;
    }

    @Override
    public Integer set(int i, Integer num) {
        Integer apply = num;
        Preconditions.checkElementIndex(i, size());
        int[] array = values;
        int i2 = offset + i;
        int value = array[i2];
        // A null value throws NullPointerException after the index check and before the array is
        // written, so the array stays unchanged.
        if (apply == null) {
            throw null;
        }
        array[i2] = apply;
        return value;
    }

    @Override
    public int size() {
        return end - offset;
    }

    @Override
    public List<Integer> subList(int seq, int to) {
        Preconditions.checkPositionIndexes(seq, to, size());
        // Equal bounds return Collections.emptyList(), which is not a view over the array.
        if (seq == to) {
            return Collections.emptyList();
        }
        // Example: subList(1, 3) on a slice with offset 4 gives a view over array indexes 5 to 7,
        // with 7 excluded.
        return new IntArraySlice(values, offset + seq, offset + to);
    }

    @Override
    public String toString() {
        // Reserves about five characters per element. Example: array {1, 2, 3} with offset 1 and
        // end 3 prints [2, 3].
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[').append(values[offset]);
        for (int i = offset + 1; i < end; i++) {
            sb.append(", ").append(values[i]);
        }
        return sb.append(']').toString();
    }
}
