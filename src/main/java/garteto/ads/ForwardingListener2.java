package garteto.ads;

public final class ForwardingListener2 implements SignalSourceListener {
    public final AnimationTarget target;

    public ForwardingListener2(AnimationTarget target) {
        this.target = target;
    }

    @Override
    public final void onSignal(ConnectionInfo2 info) {
        this.target.setAnimated(info.isAnimated);
    }
}
