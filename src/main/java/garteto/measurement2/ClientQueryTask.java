package garteto.measurement2;

import java.util.concurrent.Callable;

public final class ClientQueryTask implements Callable {
  public final AppMeasurementService owner;
  public final String name;
  public final String appId;
  public final String origin;

  @Override
  public final Object call() throws Exception {
    // The context must be initialized before its query result is read.
    owner.context.assertInitialized();
    EventQueryResult queryResult = owner.context.queryResult;
    // The holder is checked before use, and the query result is returned as an untyped Object.
    AppContext.validateResult(queryResult);
    return queryResult.query(name, appId, origin);
  }

  public ClientQueryTask(AppMeasurementService owner, String name, String appId, String origin) {
    this.owner = owner;
    this.name = name;
    this.appId = appId;
    this.origin = origin;
  }

}
