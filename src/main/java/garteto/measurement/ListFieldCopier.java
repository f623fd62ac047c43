/*
 * Merges and freezes repeated fields addressed by raw field offsets. mergeList appends another
 * message's list onto this message's list at the same offset, first replacing empty or read-only
 * targets with writable ones. clearList makes the stored list read-only without removing elements.
 */
package garteto.measurement;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldCopier extends MergeSchema {
    /**
     * Runtime class of a Collections.unmodifiableList wrapper, matched with isAssignableFrom to
     * spot lists already wrapped that way.
     */
    public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final <L> void mergeList(Object message, Object other, long offset) {
        List list;
        List source = (List) UnsafeUtil.getObject(other, offset);
        int size = source.size();
        List target = (List) UnsafeUtil.getObject(message, offset);
        if (target.isEmpty()) {
            if (target instanceof LazyStringList) {
                target = new LazyStringArrayList(size);
            } else if (!(target instanceof PrimitiveCollection) || !(target instanceof ProtoList)) {
                target = new ArrayList(size);
            } else {
                target = ((ProtoList) target).mutableCopyWithCapacity(size);
            }
            UnsafeUtil.accessor.writeObject(message, offset, target);
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(target.getClass())) {
            ArrayList arrayList = new ArrayList(target.size() + size);
            arrayList.addAll(target);
            UnsafeUtil.accessor.writeObject(message, offset, arrayList);
            target = arrayList;
        } else if (target instanceof ReadOnlyLazyStringList) {
            LazyStringArrayList lazyStringArrayList = new LazyStringArrayList(target.size() + size);
            lazyStringArrayList.addAll(lazyStringArrayList.size(), (ReadOnlyLazyStringList) target);
            UnsafeUtil.accessor.writeObject(message, offset, lazyStringArrayList);
            target = lazyStringArrayList;
        } else if ((target instanceof PrimitiveCollection) && (target instanceof ProtoList)) {
            ProtoList protoList = (ProtoList) target;
            if (!protoList.isMutable()) {
                target = protoList.mutableCopyWithCapacity(target.size() + size);
                UnsafeUtil.accessor.writeObject(message, offset, target);
            }
        }
        // When the target started empty, targetSize is 0, so the field ends up holding the source
        // list itself. Example: target [1,2] and source [3] give sizes 2 and 1, and target becomes
        // [1,2,3].
        int targetSize = target.size();
        int sourceSize = source.size();
        if (targetSize > 0 && sourceSize > 0) {
            target.addAll(source);
        }
        if (targetSize > 0) {
            list = target;
        } else {
            list = source;
        }
        UnsafeUtil.accessor.writeObject(message, offset, list);
    }

    @Override
    public final void clearList(Object message, long offset) {
        Object unmodifiableList;
        List list = (List) UnsafeUtil.getObject(message, offset);
        // Lazy string lists get their own unmodifiable view, already wrapped lists are left alone,
        // and primitive proto lists are frozen in place without a write.
        if (list instanceof LazyStringList) {
            unmodifiableList = ((LazyStringList) list).getUnmodifiableView();
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        } else {
            if ((list instanceof PrimitiveCollection) && (list instanceof ProtoList)) {
                ProtoList protoList = (ProtoList) list;
                if (protoList.isMutable()) {
                    protoList.makeImmutable();
                }
                return;
            }
            unmodifiableList = Collections.unmodifiableList(list);
        }
        UnsafeUtil.accessor.writeObject(message, offset, unmodifiableList);
    }
}
