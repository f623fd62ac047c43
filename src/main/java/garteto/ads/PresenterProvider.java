package garteto.ads;

import garteto.util.AdUtils;

public final class PresenterProvider implements DependencyFactory {
    public final PendingCallback holder;

    public PresenterProvider(PendingCallback pendingCallback) {
        this.holder = pendingCallback;
    }

    @Override
    public final Object get() {
        Presenter presenter = this.holder.request;
        AdUtils.checkNotNull(presenter);
        return presenter;
    }
}
