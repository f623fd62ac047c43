package garteto.mobileads;

import android.content.Context;
import android.util.TypedValue;

/**
 * A banner size in dp as the app asks for it (the public AdSize): width, height and name, and for
 * adaptive sizes the heights the ad size parcel (garteto.ads.AdSize) takes instead.
 */
public final class ConfigCallback {
    public static final ConfigCallback bannerSize = new ConfigCallback(320, 50, "320x50_mb");
    public static final ConfigCallback FLUID = new ConfigCallback(-3, -4, "fluid");

    public final int width;
    public final int height;
    public final String sizeName;
    public boolean autoSized;
    public boolean allowsBannerSize;
    public int landscapeHeight;
    public int portraitHeight;

    public ConfigCallback(int width, int height, String sizeName) {
        this.width = width;
        this.height = height;
        this.sizeName = sizeName;
    }

    // The size in pixels on this screen; FLUID has none (-1).
    public int getWidthInPixels(Context context) {
        return width < 0 ? -1 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics());
    }

    public int getHeightInPixels(Context context) {
        return height < 0 ? -1 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics());
    }
}
