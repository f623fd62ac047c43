/*
 * Event logger that forwards each event name and parameter bundle unchanged to an
 * AnalyticsConnector, always with "clx" as the first argument.
 */
package garteto.events2;

import android.os.Bundle;

import garteto.analytics.AnalyticsConnector;

public class AnalyticsLogger implements EventLogger
{
    public final AnalyticsConnector analytics;
    
    public AnalyticsLogger(final AnalyticsConnector analytics) {
        this.analytics = analytics;
    }
    
    @Override
    public void logEvent(final String s, final Bundle bundle) {
        this.analytics.logEvent("clx", s, bundle);
    }
}
