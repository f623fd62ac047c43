package garteto.request;

import garteto.logging.EventLog;

public class RequesterImpl implements Requester {
    
    @Override
    public void request(StringCallback callback) {
        // Registers nothing; only asks whether debug level (3) may log.
        EventLog.instance.canLog(3);
    }
}
