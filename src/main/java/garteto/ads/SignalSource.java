package garteto.ads;

public abstract class SignalSource {
  public abstract SignalCall<AdResult> getSignalStream();

  public abstract BaseComponent createSignal(
      AdapterConfig cfg, ModuleContext ctx);
}
