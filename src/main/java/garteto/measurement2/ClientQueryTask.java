/*
 * Runs as a Callable that initializes the owner's context, then returns the store's conditional
 * properties for one name, app id and origin.
 */
package garteto.measurement2;

import java.util.concurrent.Callable;

public final class ClientQueryTask implements Callable {
  public final MeasurementServiceImpl owner;
  public final String name;
  public final String appId;
  public final String origin;

  @Override
  public final Object call() throws Exception {
    owner.context.initialize();
    QueryStore queryResult = owner.context.store;
    // The store is checked only after initialize has run, so the check sees the state that call
    // left behind.
    AppContext.requireInitialized(queryResult);
    return queryResult.getConditionalProperties(name, appId, origin);
  }

  public ClientQueryTask(MeasurementServiceImpl owner, String name, String appId, String origin) {
    this.owner = owner;
    this.name = name;
    this.appId = appId;
    this.origin = origin;
  }

}
