/*
 * Holds the context and analytics-connector provider given at construction, plus a string-keyed
 * map of service handlers that starts empty; the final field fixes the map object, not its
 * contents.
 */
package garteto.registry;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import garteto.analytics.AnalyticsConnector;
import garteto.inject.Provider;
import garteto.services.ServiceHandler;

public class ServiceRegistry
{
  public final Map<String, ServiceHandler> handlers;
  public final Context context;
  public final Provider<AnalyticsConnector> provider;
  
  public ServiceRegistry(Context paramContext, Provider<AnalyticsConnector> paramProvider)
  {
    handlers = new HashMap();
    context = paramContext;
    provider = paramProvider;
  }
}
