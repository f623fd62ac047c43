/*
 * Builder for EventBatchProto messages that appends to or clears two repeated long fields and
 * removes entries from two repeated message fields. Every mutator follows the same order. If the
 * message was already built, it copies it and clears isBuilt, so the built message is left
 * untouched. For list edits it then swaps in a mutable copy of any immutable list before changing
 * it, and finally returns this for chaining.
 */
package garteto.measurement;

public final class IdsMessageBuilder extends MessageBuilder<EventBatchProto, IdsMessageBuilder> implements MessageFactory {
    public IdsMessageBuilder() {
        super(EventBatchProto.DEFAULT_INSTANCE);
    }

    public final IdsMessageBuilder addAllIds(Iterable<? extends Long> iterable) {
        // Without this copy-on-write step, edits made after a build would also change the message
        // that was already handed out.
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        EventBatchProto instance = this.instance;
        LongList ids = instance.longValues_;
        // An immutable list cannot be appended to, so it is first replaced with a mutable copy
        // holding the same longs. AbstractMessage.addAll then appends to that copy.
        if (!ids.isMutable()) {
            instance.longValues_ = GeneratedMessageBase.makeMutableLongList(ids);
        }
        AbstractMessage.addAll(iterable, instance.longValues_);
        return this;
    }

    public final IdsMessageBuilder clearIds() {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        EventBatchProto.clearLongValues(instance);
        return this;
    }

    public final IdsMessageBuilder removeItem(int i) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        EventBatchProto instance = this.instance;
        ProtoList<SettingsMessage> items = instance.entries_;
        if (!items.isMutable()) {
            instance.entries_ = GeneratedMessageBase.makeMutableList(items);
        }
        // The index applies to the mutable list installed above, so it is checked against the
        // current entries, not against any earlier built message.
        instance.entries_.remove(i);
        return this;
    }

    public final IdsMessageBuilder addAllOtherIds(Iterable<? extends Long> iterable) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        EventBatchProto instance = this.instance;
        LongList otherIds = instance.packedLongs_;
        if (!otherIds.isMutable()) {
            instance.packedLongs_ = GeneratedMessageBase.makeMutableLongList(otherIds);
        }
        AbstractMessage.addAll(iterable, instance.packedLongs_);
        return this;
    }

    public final IdsMessageBuilder clearOtherIds() {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        EventBatchProto.clearPackedLongs(instance);
        return this;
    }

    public final IdsMessageBuilder removeRecord(int i) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        EventBatchProto instance = this.instance;
        ProtoList<CounterMessage> records = instance.records_;
        if (!records.isMutable()) {
            instance.records_ = GeneratedMessageBase.makeMutableList(records);
        }
        instance.records_.remove(i);
        return this;
    }

    /**
     * The argument is ignored; this constructor only delegates to the no-argument one.
     */
    public IdsMessageBuilder(MessageMarker parentBuilder) {
        this();
    }
}
