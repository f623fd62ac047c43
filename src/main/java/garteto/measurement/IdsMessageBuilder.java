package garteto.measurement;

public final class IdsMessageBuilder extends MessageBuilder<EventBatchProto, IdsMessageBuilder> implements MessageFactory {
    public IdsMessageBuilder() {
        super(EventBatchProto.DEFAULT_INSTANCE);
    }

    public final IdsMessageBuilder addAllIds(Iterable<? extends Long> iterable) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        EventBatchProto instance = this.instance;
        LongList ids = instance.ids;
        if (!ids.isModifiable()) {
            instance.ids = GeneratedMessageBase.copyLongList(ids);
        }
        BaseMessage.addAll(iterable, instance.ids);
        return this;
    }

    public final IdsMessageBuilder clearIds() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        EventBatchProto.clearIds(instance);
        return this;
    }

    public final IdsMessageBuilder removeItem(int i) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        EventBatchProto instance = this.instance;
        ProtoList<BatchItem> items = instance.items;
        if (!items.isModifiable()) {
            instance.items = GeneratedMessageBase.copyProtoList(items);
        }
        instance.items.remove(i);
        return this;
    }

    public final IdsMessageBuilder addAllOtherIds(Iterable<? extends Long> iterable) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        EventBatchProto instance = this.instance;
        LongList otherIds = instance.otherIds;
        if (!otherIds.isModifiable()) {
            instance.otherIds = GeneratedMessageBase.copyLongList(otherIds);
        }
        BaseMessage.addAll(iterable, instance.otherIds);
        return this;
    }

    public final IdsMessageBuilder clearOtherIds() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        EventBatchProto.clearOtherIds(instance);
        return this;
    }

    public final IdsMessageBuilder removeRecord(int i) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        EventBatchProto instance = this.instance;
        ProtoList<BatchRecord> records = instance.records;
        if (!records.isModifiable()) {
            instance.records = GeneratedMessageBase.copyProtoList(records);
        }
        instance.records.remove(i);
        return this;
    }

    public IdsMessageBuilder(ParentBuilder parentBuilder) {
        this();
    }
}
