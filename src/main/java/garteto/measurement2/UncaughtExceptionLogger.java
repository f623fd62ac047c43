/*
 * Uncaught-exception handler that sends any throwable escaping a thread to the owner's error
 * logger, with the name given at construction as the message.
 */
package garteto.measurement2;

import garteto.util.Preconditions;


public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final ResultCallback owner;
    public final String threadName;

    public UncaughtExceptionLogger(ResultCallback scheduled, String name) {
        this.owner = scheduled;
        Preconditions.checkNotNull(name);
        this.threadName = name;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        this.owner.app.getLogger().errorLogger.logWithArg(this.threadName, throwable);
    }
}
