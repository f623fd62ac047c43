package garteto.tasks;

import java.util.ArrayList;
import java.util.Collection;


public final class CollectionResult
  implements ContinuationFunction
{
  public final Collection items;
  
  public CollectionResult(Collection paramCollection)
  {
    items = paramCollection;
  }
  
  // Returns a result built from a copy of the collected items.
  public final Object apply(Task paramTask)
    throws Exception
  {
    // The task argument is ignored, and the copy is taken when apply runs, so later changes to
    // items don't reach it.
    ArrayList localArrayList = new ArrayList();
    localArrayList.addAll(items);
    return Tasks.forResult(localArrayList);
  }
}
