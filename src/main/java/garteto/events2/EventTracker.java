/*
 * Contract for tracking a named event with a Bundle of parameters, implemented here by
 * EventSerializer.
 */
package garteto.events2;

import android.os.Bundle;

public interface EventTracker
{
    void trackEvent(final String name, final Bundle params);
}
