package garteto.measurement;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldCopier extends MergeSchema {
    public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final <L> void mergeList(Object message, Object other, long offset) {
        List list;
        List source = (List) MemoryAccess.getObject(other, offset);
        int size = source.size();
        List target = (List) MemoryAccess.getObject(message, offset);
        if (target.isEmpty()) {
            if (target instanceof LazyStringList) {
                target = new LazyStringArrayList(size);
            } else if (!(target instanceof MutableList) || !(target instanceof ProtoList)) {
                target = new ArrayList(size);
            } else {
                target = ((ProtoList) target).mutableCopyWithCapacity(size);
            }
            MemoryAccess.accessor.putObject(message, offset, target);
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(target.getClass())) {
            ArrayList arrayList = new ArrayList(target.size() + size);
            arrayList.addAll(target);
            MemoryAccess.accessor.putObject(message, offset, arrayList);
            target = arrayList;
        } else if (target instanceof UnmodifiableLazyStringList) {
            LazyStringArrayList lazyStringArrayList = new LazyStringArrayList(target.size() + size);
            lazyStringArrayList.addAll(lazyStringArrayList.size(), (UnmodifiableLazyStringList) target);
            MemoryAccess.accessor.putObject(message, offset, lazyStringArrayList);
            target = lazyStringArrayList;
        } else if ((target instanceof MutableList) && (target instanceof ProtoList)) {
            ProtoList protoList = (ProtoList) target;
            if (!protoList.isMutable()) {
                target = protoList.mutableCopyWithCapacity(target.size() + size);
                MemoryAccess.accessor.putObject(message, offset, target);
            }
        }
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
        MemoryAccess.accessor.putObject(message, offset, list);
    }

    @Override
    public final void clearList(Object message, long offset) {
        Object unmodifiableList;
        List list = (List) MemoryAccess.getObject(message, offset);
        if (list instanceof LazyStringList) {
            unmodifiableList = ((LazyStringList) list).getUnmodifiableView();
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        } else {
            if ((list instanceof MutableList) && (list instanceof ProtoList)) {
                ProtoList protoList = (ProtoList) list;
                if (protoList.isMutable()) {
                    protoList.makeImmutable();
                }
                return;
            }
            unmodifiableList = Collections.unmodifiableList(list);
        }
        MemoryAccess.accessor.putObject(message, offset, unmodifiableList);
    }
}
