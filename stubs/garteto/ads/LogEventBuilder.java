// Stand-in for an event of Play services' Clearcut logger (see GlasClient): its codes are set, and
// log() has no Play services app to hand the event to, so the event is dropped.
package garteto.ads;

public class LogEventBuilder {
    public int eventCode;
    public int eventSubCode;

    public void log() {
    }
}
