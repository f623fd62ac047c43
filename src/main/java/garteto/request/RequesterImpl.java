package garteto.request;

import garteto.events.EventLog;

public class RequesterImpl implements Requester {
    
    @Override
    public void request(StringCallback callback) {
        // Only records an event with code 3 in the shared log.
        EventLog.logger.log(3);
    }
}
