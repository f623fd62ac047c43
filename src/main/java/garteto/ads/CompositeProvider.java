package garteto.ads;

/**
 * Provider that creates instances of the {@link AdapterInitEventLogger}.
 */
public final class CompositeProvider implements InstanceFactory {

  public final InstanceProvider<String> nameProvider;
  public final InstanceProvider<InfoTransformer> infoProvider;

  public CompositeProvider(
      InstanceProvider<String> nameProvider,
      InstanceProvider<InfoTransformer> infoProvider) {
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
