package garteto.ads;

import java.util.Set;
import java.util.concurrent.Executor;

import garteto.common.Checks;

public final class SetProvider2
  implements Provider
{
  public final BundleStore<SetConfig> storeProvider;
  public final BundleStore<Executor> executorProvider;
  
  /**
   * The module argument is not kept; the set comes from the static factory.
   */
  public SetProvider2(AdSetFactory module, BundleStore<SetConfig> storeProvider, BundleStore<Executor> executorProvider)
  {
    this.storeProvider = storeProvider;
    this.executorProvider = executorProvider;
  }
  
  @Override
  public final Object get()
  {
    Set set = AdSetFactory.createConditionalSet((SetConfig)storeProvider.get(), (Executor)executorProvider.get());
    // A null set from the factory fails here instead of reaching the caller.
    Checks.checkNotNull(set);
    return set;
  }
}
