/*
 * Dispatches an event parcel for the app it names. After initializing the owner's context, it
 * looks up the conditional property stored for the parcel's app id. Only if one is found are the
 * event and property handed to the context. The request property's value picks the path: null
 * dispatches immediately, and non-null dispatches asynchronously.
 */
package garteto.measurement2;

import garteto.advertisingid.ParcelHelper;

public final class EventDispatchTask implements Runnable {
  public final MeasurementServiceImpl owner;
  public final EventParcel request;

  @Override
  public final void run() {
    owner.context.initialize();
    if (request.property.getValue() == null) {
      AppContext appContext = owner.context;
      EventParcel event = request;
      if (appContext == null) {
        throw null;
      }
      String origin = event.appId;
      // The app id is checked for null before it is used as the lookup key.
      ParcelHelper.validateNotNull(origin);
      ConditionalProperty property = appContext.findProperty(origin);
      // When no property is stored for the app, the event is dropped without a log.
      if (property != null) {
        appContext.dispatchEventNow(event, property);
      }
    } else {
      AppContext appContext = owner.context;
      EventParcel event = request;
      if (appContext == null) {
        throw null;
      }
      String origin = event.appId;
      ParcelHelper.validateNotNull(origin);
      ConditionalProperty property = appContext.findProperty(origin);
      if (property != null) {
        appContext.dispatchEventAsync(event, property);
      }
    }
  }

  public EventDispatchTask(MeasurementServiceImpl owner, EventParcel request) {
    this.owner = owner;
    this.request = request;
  }
}
