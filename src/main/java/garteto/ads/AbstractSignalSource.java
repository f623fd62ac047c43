package garteto.ads;

public abstract class AbstractSignalSource implements SignalSource<AdViewWrapper> {
}
