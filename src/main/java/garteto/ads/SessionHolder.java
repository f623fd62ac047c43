package garteto.ads;

/**
 * Holds one session; getSession reads it while holding this holder's monitor.
 */
public final class SessionHolder {
    /**
     * The current session.
     */
    public VideoAdInterface session;

    /**
     * Creates a new session holder that holds the given session as its current session.
     *
     * @param session The initial session.
     */
    public SessionHolder(SessionSource session) {
        this.session = session;
    }

    /**
     * Returns the current session held by this holder.
     *
     * @return The current session.
     */
    public final synchronized VideoAdInterface getSession() {
        return this.session;
    }
}
