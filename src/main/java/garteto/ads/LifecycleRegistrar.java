/*
 * Contract that takes an Application.ActivityLifecycleCallbacks instance to register.
 */
package garteto.ads;

import android.app.Application;

public abstract interface LifecycleRegistrar
{
  public abstract void registerCallbacks(Application.ActivityLifecycleCallbacks paramActivityLifecycleCallbacks);
}
