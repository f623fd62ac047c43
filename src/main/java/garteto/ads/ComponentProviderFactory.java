package garteto.ads;

public final class ComponentProviderFactory
  implements Plugin
{
  public static final Plugin INSTANCE = new ComponentProviderFactory();
  
  @Override
  public final ContainerExtractor[] getAds()
  {
    // Builds fresh extractor instances on every call, always in this order.
    return new ContainerExtractor[] { new DefaultExtractor(), new MatroskaReader(), new FallbackExtractor() };
  }
}
