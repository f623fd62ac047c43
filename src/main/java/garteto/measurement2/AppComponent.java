package garteto.measurement2;

import android.content.Context;

import garteto.util.Clock;

/** What every engine component reaches through the AnalyticsManager. */
public interface AppComponent {
    ResultCallback getScheduler();

    ThreadUtils getStorage();

    Context getContext();

    AppLogger getLogger();

    Clock getClientInfo();
}
