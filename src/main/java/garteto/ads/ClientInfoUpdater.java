package garteto.ads;

import java.lang.reflect.InvocationTargetException;

public final class ClientInfoUpdater extends ReflectiveCallable {
    public ClientInfoUpdater(TaskContext task, String adapterId, String cacheDir, SignalsMessage.Builder builder, int interval) {
        super(task, adapterId, cacheDir, builder, interval, 3);
    }

    @Override // garteto.ads.ReflectiveCallable
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        Preference<Boolean> clientInfoEnabled = AdFlags3.CLIENT_INFO_ENABLED;
        boolean enabled = ServiceLocator.instance.handler.getValue(clientInfoEnabled).booleanValue();
        // The null receiver means the reflected method is invoked as a static method.
        String timing = (String) this.method.invoke(null, this.dispatcher.context, enabled);
        LongPairStore timingPair = new LongPairStore(timing);
        // Both timing fields are written under one lock, so a reader synchronizing on config sees
        // both or neither.
        synchronized (this.config) {
            LiteMessage.BuilderBase builderBase = this.config;
            long startTime = timingPair.startTime;
            // A builder that has already built a message is copied before writing, so the built
            // message stays unchanged.
            if (builderBase.built) {
                builderBase.copyOnWrite();
                builderBase.built = false;
            }
            SignalsMessage message = (SignalsMessage) builderBase.message;
            // Each presence bit is set together with the value it marks.
            message.bitField0 |= 4;
            message.startTime = startTime;
            LiteMessage.BuilderBase builderBase2 = this.config;
            long endTime = timingPair.endTime;
            if (builderBase2.built) {
                builderBase2.copyOnWrite();
                builderBase2.built = false;
            }
            SignalsMessage message2 = (SignalsMessage) builderBase2.message;
            message2.bitField1 |= 0x400000;
            message2.endTime = endTime;
        }
    }
}
