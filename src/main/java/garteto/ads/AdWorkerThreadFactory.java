package garteto.ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import garteto.util.StringUtils;

public final class AdWorkerThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger(1);

    public AdWorkerThreadFactory() {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, StringUtils.concat(25, "AdWorker(NG) #", this.threadCount.getAndIncrement()));
    }
}
