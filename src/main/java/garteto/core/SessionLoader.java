package garteto.core;

import java.util.concurrent.Callable;

import garteto.ads.Connection;
import garteto.ads.ServiceHolder;

public final class SessionLoader implements Callable {
    public final Owner host;

    public SessionLoader(Owner host) {
        this.host = host;
    }

    @Override
    public final Object call() throws Exception {
        Owner owner = host;
        // Runs on whatever thread calls the Callable; an exception from open reaches the caller
        // unchanged.
        Connection conn = Connection.open(owner.host.context, owner.config, false, 1);
        return new ServiceHolder(conn);
    }
}
