package garteto.ads;

import android.view.View;

public interface AdViewCreator<AdT> {
    AdT createAdView(AdRequestPair adRequestPair, AdConfig adConfig, View view, AdViewOptions adViewOptions);
}
