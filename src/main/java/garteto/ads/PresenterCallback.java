package garteto.ads;

public final class PresenterCallback implements DismissCallback {
    public final DismissibleResult presenter;

    public PresenterCallback(DismissibleResult presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onDismiss() {
        DismissibleResult presenter = this.presenter;
        presenter.dismiss(presenter.value);
    }
}
