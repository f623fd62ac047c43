package garteto.measurement2;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {

    public final AppMeasurementService service;
    public final String appId;
    public final String origin;
    public final String name;

    public QueryCallable(AppMeasurementService service, String appId, String origin, String name) {
        this.service = service;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public final Object call() throws Exception {
        service.manager.ensureInitialized();
        QueryComponent eventQuery = service.manager.eventQuery;
        AppContext.checkEventQuery(eventQuery);
        return eventQuery.query(this.appId, this.origin, name);
    }
}
