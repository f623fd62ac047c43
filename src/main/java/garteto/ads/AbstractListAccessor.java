package garteto.ads;

import java.util.List;

/** Reaches a message's list field at a memory offset (ListFieldSchema): lite and full forms. */
public abstract class AbstractListAccessor {
    public static final AbstractListAccessor fullAccessor = new ListAccessor2();
    public static final AbstractListAccessor liteAccessor = new ListAccessor(null);

    /** The list at offset, replaced by a mutable copy first if it is frozen. */
    public abstract <L> List<L> getList(Object message, long offset);

    public abstract void makeImmutable(Object message, long offset);

    /** Appends the other message's list at offset to this message's list. */
    public abstract <E> void mergeList(Object message, Object other, long offset);
}
