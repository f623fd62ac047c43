package garteto.ads;

public final class ForwardingListener2 implements SignalSourceListener {
    public final ListenerDelegate target;

    public ForwardingListener2(ListenerDelegate target) {
        this.target = target;
    }

    @Override
    public final void onSignal(ViewLayoutInfo info) {
        this.target.setAnimated(info.isAnimated);
    }
}
