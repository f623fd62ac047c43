/*
 * Reflective call that runs a static method on the dispatcher's instance and copies the three ints
 * it returns into the result builder: two sizes and, when present, a latency.
 */
package garteto.ads;

import java.lang.reflect.InvocationTargetException;

public final class ReflectionInvoker extends ReflectiveCallable {
    public ReflectionInvoker(TaskContext moduleClient, String methodName, String returnType, NfResult.Builder jniArgument, int errorCode) {
        super(moduleClient, methodName, returnType, jniArgument, errorCode, 5);
    }

    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        // Both sizes are set to -1 before the call, so if invoke throws they stay at -1 instead of
        // keeping older values.
        this.config.setFirstSize(-1L);
        this.config.setSecondSize(-1L);
        // The static method must return an int array of at least three elements; Integer.MIN_VALUE
        // at index 2 skips the latency update.
        int[] iArr = (int[]) this.method.invoke(null, this.dispatcher.instance);
        // The writes after the call happen under the builder's lock; e.g. {640, 480, 35} sets the
        // sizes to 640 and 480, latencyMillis to 35 and bit 0x200000 in presenceFlags.
        synchronized (this.config) {
            this.config.setFirstSize(iArr[0]);
            this.config.setSecondSize(iArr[1]);
            if (iArr[2] != Integer.MIN_VALUE) {
                ProtoMessage.Builder builder = this.config;
                long latencyMillis = iArr[2];
                // The message must be copied before it is changed when the builder is frozen.
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                NfResult message = (NfResult) builder.instance;
                message.presenceFlags |= 0x200000;
                message.latencyMillis = latencyMillis;
            }
        }
    }
}
