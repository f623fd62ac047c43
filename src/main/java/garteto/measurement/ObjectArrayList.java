/*
 * Array-backed list for proto-style repeated fields: elements holds the data and size counts the
 * used slots, so capacity can exceed size. Every mutator calls ensureMutable first and bumps
 * modCount afterwards, and EMPTY is a shared instance frozen by clearing isMutable.
 */
package garteto.measurement;

import java.util.Arrays;
import java.util.RandomAccess;
import garteto.util.StringUtils;

public final class ObjectArrayList<E> extends AbstractProtoList<E> implements RandomAccess {
    public static final ObjectArrayList<Object> EMPTY;
    public E[] elements;
    public int size;

    public ObjectArrayList(E[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public ProtoList mutableCopyWithCapacity(int toIndex) {
        // The new capacity must hold every current element: with size 5,
        // mutableCopyWithCapacity(4) throws, while 10 copies into a length-10 array that keeps
        // size 5.
        if (toIndex < this.size) {
            throw new IllegalArgumentException();
        }
        Object[] copiedElements = Arrays.copyOf(this.elements, toIndex);
        return new ObjectArrayList<>(copiedElements, this.size);
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public E get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    public void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    @Override
    public E remove(int index) {
        ensureMutable();
        checkIndex(index);
        E value = this.elements[index];
        // Shifts the tail left by one slot: removing index 1 from size 4 moves 2 elements, and
        // removing the last element needs no copy.
        if (index < this.size - 1) {
            System.arraycopy(this.elements, index + 1, this.elements, index, (this.size - index) - 1);
        }
        this.size--;
        this.modCount++;
        return value;
    }

    @Override
    public E set(int index, E value) {
        ensureMutable();
        checkIndex(index);
        E originalValue = this.elements[index];
        this.elements[index] = value;
        this.modCount++;
        return originalValue;
    }

    @Override
    public boolean add(E value) {
        ensureMutable();
        if (this.size == this.elements.length) {
            // Grows by about half plus one: a full array of length 4 becomes length 7, and length
            // 0 becomes 1, so even an empty backing array can grow.
            this.elements = Arrays.copyOf(this.elements, (this.size * 3) / 2 + 1);
        }
        Object[] objArr = this.elements;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = value;
        this.modCount++;
        return true;
    }

    @Override
    public void add(int index, E element) {
        ensureMutable();
        // index may equal size, which appends at the end.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
        if (this.size < this.elements.length) {
            System.arraycopy(this.elements, index, this.elements, index + 1, this.size - index);
        } else {
            // When the array is full, the head and tail are copied into a larger array around the
            // gap at index in one pass, instead of growing first and then shifting.
            Object[] newArray = new Object[StringUtils.growCapacity(this.size, 3, 2, 1)];
            System.arraycopy(this.elements, 0, newArray, 0, index);
            System.arraycopy(this.elements, index, newArray, index + 1, this.size - index);
            this.elements = (E[]) newArray;
        }
        this.elements[index] = element;
        this.size++;
        this.modCount++;
    }

    public String outOfBoundsMessage(int index) {
        return StringUtils.format(35, "Index:", index, ", Size:", this.size);
    }

    static {
        ObjectArrayList<Object> objectArrayList = new ObjectArrayList<>(new Object[0], 0);
        EMPTY = objectArrayList;
        objectArrayList.isMutable = false;
    }
}
