/*
 * List of strings whose elements may be held as String, ByteString or byte[], decoded to String
 * only when read. get decodes an entry as UTF-8 and writes the String back in place only if the
 * bytes are valid UTF-8. Invalid entries therefore keep their raw form and are decoded again on
 * each read. Mutators call ensureMutable first and bump modCount, and EMPTY is a shared instance
 * frozen at class load.
 */
package garteto.measurement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractProtoList implements RandomAccess, LazyStringList {
    public static final LazyStringArrayList EMPTY;
    public final List<Object> list;

    static {
        // isMutable is cleared so this shared instance counts as read-only; getUnmodifiableView,
        // for example, returns it without a wrapper.
        LazyStringArrayList lazyStringArrayList = new LazyStringArrayList(10);
        EMPTY = lazyStringArrayList;
        lazyStringArrayList.isMutable = false;
    }

    public LazyStringArrayList() {
        this(10);
    }

    public LazyStringArrayList(int i) {
        this.list = new ArrayList<>(i);
    }

    public LazyStringArrayList(ArrayList<Object> arrayList) {
        this.list = arrayList;
    }

    /**
     * Converts a stored element to a String. A String is returned as is and a ByteString is
     * decoded as UTF-8. Anything else is cast to byte[] and decoded, so any other element type
     * throws ClassCastException.
     */
    public static String asString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        return obj instanceof ByteString ? ((ByteString) obj).decodeString(ByteUtils.UTF_8) : ByteUtils.toStringUtf8((byte[]) obj);
    }

    @Override
    public final void add(int i, Object obj) {
        String str = (String) obj;
        ensureMutable();
        this.list.add(i, str);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureMutable();
        // Unwrapping another lazy list copies its raw elements, so ByteString or byte[] entries
        // move across without being decoded.
        if (collection instanceof LazyStringList) {
            collection = ((LazyStringList) collection).getUnderlyingElements();
        }
        boolean zAddAll = this.list.addAll(i, collection);
        this.modCount++;
        return zAddAll;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public final void addByteString(ByteString byteString) {
        ensureMutable();
        this.list.add(byteString);
        this.modCount++;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int i) {
        // The new capacity must cover the current elements; for example, size 3 with capacity 2
        // throws IllegalArgumentException.
        if (i < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Object> arrayList = new ArrayList<>(i);
        arrayList.addAll(this.list);
        return new LazyStringArrayList(arrayList);
    }

    @Override
    public final void clear() {
        ensureMutable();
        this.list.clear();
        this.modCount++;
    }

    @Override
    public final Object getRaw(int i) {
        return this.list.get(i);
    }

    @Override
    public final List<?> getUnderlyingElements() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final LazyStringList getUnmodifiableView() {
        return this.isMutable ? new ReadOnlyLazyStringList(this) : this;
    }

    @Override
    public final String get(int i) {
        Object obj = this.list.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (!(obj instanceof ByteString)) {
            byte[] bArr = (byte[]) obj;
            String stringUtf8 = ByteUtils.toStringUtf8(bArr);
            // Only valid text is cached, so malformed input is never overwritten by its decoded
            // form.
            if (Utf8Checker.validator.isValidUtf8(bArr, 0, bArr.length)) {
                this.list.set(i, stringUtf8);
            }
            return stringUtf8;
        }
        ByteString byteString = (ByteString) obj;
        String strDecodeString = byteString.decodeString(ByteUtils.UTF_8);
        // A ByteString element must be a LiteralByteString here, because its backing bytes are
        // checked directly; any other subclass throws ClassCastException.
        LiteralByteString literalByteString = (LiteralByteString) byteString;
        if (Utf8Checker.isValidUtf8(literalByteString.bytes, 0, literalByteString.size())) {
            this.list.set(i, strDecodeString);
        }
        return strDecodeString;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        Object objRemove = this.list.remove(i);
        this.modCount++;
        // The removed element is returned as a String, whatever form it was stored in.
        return asString(objRemove);
    }

    @Override
    public final Object set(int i, Object obj) {
        String str = (String) obj;
        ensureMutable();
        // set does not change the size, so modCount is left alone; the replaced element is
        // returned converted to a String.
        return asString(this.list.set(i, str));
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
