/*
 * EventLogger whose logEvent only queries EventLog at level 3 and does nothing with the event name
 * or bundle.
 */
package garteto.events2;

import android.os.Bundle;

import garteto.logging.EventLog;

public class DebugEventLogger implements EventLogger
{
    public DebugEventLogger() {
        super();
    }
    
    @Override
    public void logEvent(final String s, final Bundle bundle) {
        EventLog.instance.canLog(3);
    }
}
