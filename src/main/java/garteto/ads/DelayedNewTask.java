package garteto.ads;

public final class DelayedNewTask implements Runnable {
    public final ViewState target;

    public DelayedNewTask(ViewState bs) {
        this.target = bs;
    }

    @Override
    public final void run() {
        this.target.setState(3);
    }
}
