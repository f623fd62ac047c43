package garteto.ads;

import java.util.Map;

import garteto.util.AdHelpers;
import garteto.util.Preconditions;

/**
 * Turns an event's parameter map into a key/value call. The "name" entry is the key and "info" is
 * the value, which may be null. A map with no name is only logged and dispatches nothing.
 */
public final class AppEventForwarder implements ContextualHandler<Object> {
   public final KeyValueListener dispatcher;

   public AppEventForwarder(KeyValueListener dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Object source, Map<String, String> params) {
      String name = params.get("name");
      if(name == null) {
         Preconditions.logInfo("App event with no name parameter.");
      } else {
         this.dispatcher.onKeyValue(name, params.get("info"));
      }

   }
}
