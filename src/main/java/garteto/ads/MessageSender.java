package garteto.ads;

import java.util.List;
import garteto.core.ServiceContainer;

/**
 * Sends URLs either through the dispatcher as log entries or through the executor.
 */
public final class MessageSender {

    public final ExperimentConfig settings;
    public final ResponseSpec appInfo;
    public final DatabaseHelper dispatcher;
    public final AdLoaderOwner executor;

    /**
     * @param dispatcher receives log tasks
     * @param executor runs the callbacks when logging is off
     * @param settings ad settings
     * @param appInfo application information
     */
    public MessageSender(final DatabaseHelper dispatcher,final AdLoaderOwner executor, final ExperimentConfig settings,
                         final ResponseSpec appInfo) {
        this.settings = settings;
        this.appInfo = appInfo;
        this.dispatcher = dispatcher;
        this.executor = executor;
    }

    public final void sendAll(final List urls, final int type) {
        
        for (String url: (List<String>) urls) {
           send(url, type);
       }
    }
    
    public final void sendAllNormal(List<String> URLs) {
        // Each URL is sent with type 2.
        for (String url : URLs) {
            send(url, 2);
        }
    }

    public final void send(final String url, final int type) {
        if (settings.logging) {
            final LogEntry entry;
            entry = new LogEntry(ServiceContainer.instance.sink.currentTimeMillis(),
                    appInfo.requestId, url, type);
            dispatcher.post(new LogEntryTask(dispatcher, entry));
        } else {
            this.executor.executor.execute(new DelayedCallback2(executor, url));
        }
    }
}
