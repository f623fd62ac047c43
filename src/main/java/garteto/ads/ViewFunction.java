package garteto.ads;

import android.view.View;

import garteto.util.SdkUtils;

public final class ViewFunction implements AsyncTransform {
    public final ViewAdLoader loader;
    public final View view;
    public final ExperimentConfig adData;

    public ViewFunction(ViewAdLoader loader, View view, ExperimentConfig adData) {
        this.loader = loader;
        this.view = view;
        this.adData = adData;
    }

    @Override
    public final ListenableFuture apply(Object unused) {
        return SdkUtils.immediateFuture(ViewAdBuilder.build(this.loader.source, this.view, this.adData));
    }
}
