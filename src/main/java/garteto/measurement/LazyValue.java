/*
 * Holds a value either as a MessageSource or as a ByteString, filling the missing form lazily
 * under the object's lock, with double-checked reads of volatile fields. resolveValue turns a
 * source into its default instance, or into an empty ByteString when no source is set.
 * setRemoteValue stores a source only once and sets staticValue to empty. equals compares through
 * whichever form both sides share, filling in the source on one side first, and hashCode is
 * constant so it stays consistent with that lazy equality.
 */
package garteto.measurement;

public class LazyValue {
    public volatile MessageSource remoteValue;
    public volatile ByteString staticValue;

    static {
        ExtensionRegistry.getInstance();
    }

    public final int getCount() {
        if (this.staticValue != null) {
            // Size comes from the cached bytes first, then from the source's serialized size, and
            // is 0 when neither is set.
            return ((LiteralByteString) this.staticValue).bytes.length;
        }
        if (this.remoteValue != null) {
            return this.remoteValue.getSerializedSize();
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyValue)) {
            return false;
        }
        LazyValue lazyValue = (LazyValue) obj;
        MessageSource messageMarker = this.remoteValue;
        MessageSource messageMarker2 = lazyValue.remoteValue;
        if (messageMarker == null && messageMarker2 == null) {
            return resolveValue().equals(lazyValue.resolveValue());
        }
        if (messageMarker != null && messageMarker2 != null) {
            return messageMarker.equals(messageMarker2);
        }
        if (messageMarker != null) {
            // When only one side has a source, the value returned by that source's getParser is
            // installed on the other side before comparing, which mutates the argument.
            lazyValue.setRemoteValue(messageMarker.getParser());
            return messageMarker.equals(lazyValue.remoteValue);
        }
        setRemoteValue(messageMarker2.getParser());
        return this.remoteValue.equals(messageMarker2);
    }

    public final void setRemoteValue(MessageSource messageSource) {
        if (this.remoteValue == null) {
            synchronized (this) {
                if (this.remoteValue == null) {
                    try {
                        // never taken; keeps the catch clause valid
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        this.remoteValue = messageSource;
                        this.staticValue = ByteString.EMPTY;
                    } catch (InvalidProtocolBufferException e) {
                        this.remoteValue = messageSource;
                        this.staticValue = ByteString.EMPTY;
                    }
                }
            }
        }
    }

    public final ByteString resolveValue() {
        if (this.staticValue != null) {
            return this.staticValue;
        }
        synchronized (this) {
            if (this.staticValue != null) {
                return this.staticValue;
            }
            if (this.remoteValue == null) {
                this.staticValue = ByteString.EMPTY;
            } else {
                this.staticValue = this.remoteValue.getDefaultInstance();
            }
            return this.staticValue;
        }
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
