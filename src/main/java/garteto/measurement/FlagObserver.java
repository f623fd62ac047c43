/*
 * Content observer that marks the GservicesFlags cache as stale on any change, so the next
 * getString call clears it.
 */
package garteto.measurement;

import android.database.ContentObserver;

public final class FlagObserver
  extends ContentObserver
{
  public FlagObserver()
  {
    super(null);
  }
  
  @Override
  public final void onChange(boolean paramBoolean)
  {
    GservicesFlags.contentChanged.set(true);
  }
}
