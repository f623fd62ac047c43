package garteto.measurement;

public final class TrackerBuilder extends MessageBuilder<PropertyNode, TrackerBuilder> implements MessageFactory
{
    public TrackerBuilder() {
        super(PropertyNode.DEFAULT_INSTANCE);
    }
    
    public final TrackerBuilder setDefaultValue(final String label) {
        if (super.isBuilt) {
            super.makeMutableCopy();
            super.isBuilt = false;
        }
        PropertyNode.setLabel(super.instance, label);
        return this;
    }
    
    public final TrackerBuilder setDoubleValue(final double weight) {
        if (super.isBuilt) {
            super.makeMutableCopy();
            super.isBuilt = false;
        }
        final PropertyNode instance = super.instance;
        instance.flags |= 0x10;
        instance.weight = weight;
        return this;
    }
    
    public final TrackerBuilder setLongValue(final long timestamp) {
        if (super.isBuilt) {
            super.makeMutableCopy();
            super.isBuilt = false;
        }
        final PropertyNode instance = super.instance;
        instance.flags |= 0x4;
        instance.timestamp = timestamp;
        return this;
    }
    
    public final TrackerBuilder setName(final String name) {
        if (super.isBuilt) {
            super.makeMutableCopy();
            super.isBuilt = false;
        }
        PropertyNode.setName(super.instance, name);
        return this;
    }
    
    public final TrackerBuilder addAllChildren(final Iterable<? extends PropertyNode> iterable) {
        if (super.isBuilt) {
            super.makeMutableCopy();
            super.isBuilt = false;
        }
        final PropertyNode instance = super.instance;
        final ProtoList<PropertyNode> children = instance.children;
        // replace an immutable list with a modifiable copy before adding
        if (!children.isModifiable()) {
            instance.children = GeneratedMessageBase.mutableCopy(children);
        }
        AbstractMessage.addAll(iterable, instance.children);
        return this;
    }
    
    public TrackerBuilder(final AccessMarker marker) {
        super(PropertyNode.DEFAULT_INSTANCE);
    }
}
