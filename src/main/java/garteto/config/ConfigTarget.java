package garteto.config;

import garteto.ads.AdManager;
import garteto.adsapi.AdCallbacks;

public class ConfigTarget
{
  public AdManager config = null;
  
  // Hands the callbacks to both parts of the manager, if one is set.
  public void setListener(AdCallbacks paramAdCallbacks)
  {
    // Read once, so both parts get the same manager even if the field changes meanwhile.
    AdManager manager = config;
    if (manager != null)
    {
      manager.callbackHolder.listener = paramAdCallbacks;
      manager.listenerHolder.listener = paramAdCallbacks;
    }
  }
}
