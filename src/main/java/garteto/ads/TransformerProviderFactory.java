package garteto.ads;

import garteto.util.Preconditions;

/**
 * Provider that builds a new TemplateRegistry from the loader on every get.
 */
public final class TransformerProviderFactory
  implements Provider
{
  public final Provider2<TemplateLoader> sourceProvider;

  public TransformerProviderFactory(AdConfig2 paramAdConfig2, Provider2<TemplateLoader> paramProvider2)
  {
    sourceProvider = paramProvider2;
  }
  
  @Override
  public final Object get()
  {
    TemplateLoader localTemplateLoader = sourceProvider.get();
    TemplateRegistry localTemplateRegistry = new TemplateRegistry(localTemplateLoader);
    Preconditions.checkNotNull(localTemplateRegistry);
    return localTemplateRegistry;
  }
}
