package garteto.ads;

/**
 * How an ad web view is laid out: its kind (VideoRenderFunction uses 4 and 5) and size in pixels.
 */
public final class ViewConfig {
    public final int type;
    public final int width;
    public final int height;

    public ViewConfig(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }
}
