package garteto.measurement2;

public final class SetSessionIdTask
    implements Runnable
{

    public SetSessionIdTask(EventOwner eventowner, String sessionId, String newId, String oldId, long timestamp)
    {
        owner = eventowner;
        this.sessionId = sessionId;
        this.newId = newId;
        this.oldId = oldId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run()
    {
        // With no session id, only the screen name is set, to newId.
        if(sessionId == null)
        {
            owner.service.analytics.getScreenTracker().setScreenName(newId, null);
            return;
        }
        ScreenTracker screentracker = owner.service.analytics.getScreenTracker();
        String id = newId;
        // Initialization happens outside the lock. The id swap itself happens under the tracker's
        // monitor.
        screentracker.ensureInitialized();
        synchronized(screentracker)
        {
            String currentId = screentracker.currentId;
            if(currentId != null)
                currentId.equals(id);
            screentracker.currentId = id;
        }
    }

    public final EventOwner owner;
    public final String sessionId;
    public final String newId;
    public final String oldId;
    public final long timestamp;
}
