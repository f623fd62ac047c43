package garteto.ads;

import android.view.View;
import android.view.ViewGroup;

/** A loaded banner ad: its view, sizes, video controller and refresh interval. */
public abstract class AdResult extends AdPresenterBase {
    public AdResult(AdContext context) {
        super(context);
    }

    public abstract View getView();

    public abstract SizeSpec getAdSize();

    public abstract VideoController getVideoController();

    public abstract int getRefreshInterval();

    public abstract void applySize(ViewGroup viewGroup, AdSize adSize);

    public abstract void onClosed();

    public abstract SizeSpec computeAdSize();
}
