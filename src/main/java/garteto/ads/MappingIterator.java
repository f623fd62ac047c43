package garteto.ads;

import java.util.ListIterator;

public final class MappingIterator extends TransformingListIterator {
    public final TransformedList2 mapper;

    public MappingIterator(TransformedList2 transformedList2, ListIterator listIterator) {
        super(listIterator);
        this.mapper = transformedList2;
    }

    @Override
    public final Object mapNext(Object element) {
        return this.mapper.function.apply(element);
    }
}
