package garteto.ads;

/**
 * Provider that creates instances of the {@link AdapterInitEventLogger}.
 */
public final class CompositeProvider implements Provider {

  public final Provider2<String> nameProvider;
  public final Provider2<InfoTransformer> infoProvider;

  public CompositeProvider(
      Provider2<String> nameProvider,
      Provider2<InfoTransformer> infoProvider) {
    this.nameProvider = nameProvider;
    this.infoProvider = infoProvider;
  }

  @Override
  public final Object get() {
    String name = nameProvider.get();
    InfoTransformer info = infoProvider.get();
    return new AdapterInitEventLogger(name, info);
  }
}
