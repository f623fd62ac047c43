/*
 * Protobuf-lite style ad request message. Each static setter null-checks its arguments, stores one
 * field and ORs that field's presence bit into bitField0_. The Builder mutates a shared instance
 * through those same setters. dynamicMethod answers the generic runtime's requests: new instance,
 * builder, schema info, default instance, parser and initialization byte. The static block
 * registers the default instance in ProtoMessage.defaultInstances so the generic code can look it
 * up by class.
 */
package garteto.ads;

public final class AdRequestProto extends ProtoMessage<AdRequestProto, AdRequestProto.Builder> implements MessageProvider {
    public static volatile MessageTyped<AdRequestProto> parser;
    public static final AdRequestProto defaultInstance = new AdRequestProto();
    public int type_;
    public int orientation_;
    public RequestContext requestContext_;
    public LoadOptions loadOptions_;
    public LoadStatus loadStatus_;
    public QueryParams queryParams_;
    public AdSize2 adSize_;
    public Targeting targeting_;
    public EventDetails eventDetails_;
    public FormatDetails formatDetails_;
    public int bitField0_;
    public String adUnitId_ = "";
    public int timeoutMillis_ = 1000;
    /**
     * Starts as the shared GrowableList.EMPTY, so an unset message carries no per-instance list.
     */
    public ProtobufList keywords_ = GrowableList.EMPTY;
    /** Set by the cache events' AuxConsumers (Applier, AuxDelegate, PrivacyConsumer). */
    public StorageConfig privacySettings_;

    static {
        ProtoMessage.defaultInstances.put(AdRequestProto.class, defaultInstance);
    }

    /**
     * throw null raises NullPointerException for a null message. value.getClass() does the same
     * for a null value before anything changes, so a failed call leaves the fields and bits
     * untouched. Presence bits used across the setters: adUnitId 2, loadOptions 32, adSize 256,
     * targeting 512, eventDetails 1024, formatDetails 2048.
     */
    public static void setLoadOptions(AdRequestProto message, LoadOptions value) {
        if (message == null) {
            throw null;
        }
        value.getClass();
        message.loadOptions_ = value;
        message.bitField0_ |= 32;
    }

    public static void setAdSize(AdRequestProto message, AdSize2 value) {
        if (message == null) {
            throw null;
        }
        value.getClass();
        message.adSize_ = value;
        message.bitField0_ |= 256;
    }

    public static void setTargeting(AdRequestProto message, Targeting value) {
        if (message == null) {
            throw null;
        }
        value.getClass();
        message.targeting_ = value;
        message.bitField0_ |= 512;
    }

    public static void setAdUnitId(AdRequestProto message, String value) {
        if (message == null) {
            throw null;
        }
        // The null check comes before the bit is set, so a null id never marks the field present.
        value.getClass();
        message.bitField0_ |= 2;
        message.adUnitId_ = value;
    }

    /**
     * Resets to the shared empty list and leaves bitField0_ unchanged.
     */
    public static void clearKeywords(AdRequestProto message) {
        if (message == null) {
            throw null;
        }
        message.keywords_ = GrowableList.EMPTY;
    }

    public static void setEventDetails(AdRequestProto message, EventDetails value) {
        if (message == null) {
            throw null;
        }
        value.getClass();
        message.eventDetails_ = value;
        message.bitField0_ |= 1024;
    }

    public static void setFormatDetails(AdRequestProto message, FormatDetails value) {
        if (message == null) {
            throw null;
        }
        value.getClass();
        message.formatDetails_ = value;
        message.bitField0_ |= 2048;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The incoming method number is one-based and is mapped through methodIndex before the
        // switch, so method 0 would index out of range.
        switch (MethodSwitchMap.methodIndex[method - 1]) {
            case 1:
                return new AdRequestProto();
            case 2:
                return new Builder(null);
            case 3: {
                // Schema table handed to MessageInfo with the default instance. Only slot 5 is a
                // non-empty entry, FieldVerifier.INSTANCE.
                Object[] objects = {"", "", "", "", "", FieldVerifier.INSTANCE, "", "", "",
                        "", "", "", "", "", ""};
                return new MessageInfo(defaultInstance, "", objects);
            }
            case 4:
                return defaultInstance;
            case 5: {
                // Lazily create the parser with double-checked locking
                MessageTyped<AdRequestProto> result = AdRequestProto.parser;
                if (result == null) {
                    // The parser field is volatile, so a thread that sees it non-null sees a fully
                    // built parser. The second check inside the lock stops two racing threads from
                    // each creating one.
                    synchronized (AdRequestProto.class) {
                        result = AdRequestProto.parser;
                        if (result == null) {
                            result = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                            AdRequestProto.parser = result;
                        }
                    }
                }
                return result;
            }
            case 6:
                // Returned boxed as a Byte with value 1 for this request.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends ProtoMessage.Builder<AdRequestProto, Builder> implements MessageProvider {
        /**
         * The MethodSwitchMap argument is ignored, and the result is the same as the no-argument
         * constructor.
         */
        public Builder(MethodSwitchMap switchMap) {
            super(AdRequestProto.defaultInstance);
        }

        public Builder() {
            super(AdRequestProto.defaultInstance);
        }

        public final Builder setAdSize(AdSize2.Builder builderForValue) {
            // When isBuilt is set, copyOnWrite runs before the change and the flag is cleared, so
            // later setters in the same chain skip the copy. Each setter below repeats this guard.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            // buildPartial turns the nested builder into a value, and the static setter then
            // records bit 256.
            AdRequestProto.setAdSize((AdRequestProto) this.instance, builderForValue.buildPartial());
            return this;
        }

        public final Builder setFormatDetails(FormatDetails value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            AdRequestProto.setFormatDetails((AdRequestProto) this.instance, value);
            return this;
        }

        public final Builder setLoadOptions(LoadOptions.Builder builderForValue) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            AdRequestProto.setLoadOptions((AdRequestProto) this.instance, builderForValue.buildPartial());
            return this;
        }

        /** Cache settings of the request (saved to / loaded from cache, prefetch intercepted). */
        public final Builder setPrivacySettings(StorageConfig value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            value.getClass();
            ((AdRequestProto) this.instance).privacySettings_ = value;
            return this;
        }

        public final AdSize2 getAdSize() {
            AdSize2 result = ((AdRequestProto) this.instance).adSize_;
            // Never returns null: an unset size reads as AdSize2.defaultInstance.
            return result == null ? AdSize2.defaultInstance : result;
        }
    }
}
