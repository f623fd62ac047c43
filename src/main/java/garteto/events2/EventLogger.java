/*
 * Single-method contract for recording a named event with a Bundle of parameters.
 */
package garteto.events2;

import android.os.Bundle;

public interface EventLogger
{
    void logEvent(final String name, final Bundle params);
}
