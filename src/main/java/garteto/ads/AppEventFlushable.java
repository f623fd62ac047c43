/*
 * Single-method contract for delivering whatever app events have been held back.
 */
package garteto.ads;

public interface AppEventFlushable {
   void flushPendingEvents();
}
