package garteto.ads;

public final class ClientCallbackHandler implements BuilderConsumer {
    public final AdRequestPair pair;

    public ClientCallbackHandler(AdRequestPair pair) {
        this.pair = pair;
    }

    @Override
    public final void accept(AdRequest.Builder requestBuilder) {
        AdRequestPair pair = this.pair;
        AdSize.Builder sizeBuilder = requestBuilder.getAdSize().toBuilder();
        ProtoMessage cached = requestBuilder.getAdSize().zzbzc;
        ProtoMessage.Builder holderBuilder = (SizeHolder.Builder) (cached == null ? SizeHolder.zzcbl : cached).toBuilder();
        String requestId = pair.adRequestInfo.spec.requestId;
        // A built builder copies its message before it is changed.
        if (holderBuilder.isBuilt) {
            holderBuilder.copyOnWrite();
            holderBuilder.isBuilt = false;
        }
        SizeHolder.setRequestId((SizeHolder) holderBuilder.instance, requestId);
        if (sizeBuilder.isBuilt) {
            sizeBuilder.copyOnWrite();
            sizeBuilder.isBuilt = false;
        }
        AdSize.setSizeHolder(sizeBuilder.instance, (SizeHolder) (ProtoMessage) holderBuilder.build());
        requestBuilder.setAdSize(sizeBuilder);
    }
}
