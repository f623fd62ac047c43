package garteto.ads;

/** One ad size of an ad configuration: width and height, and whether the size is fluid. */
public final class SizeSpec {
    public final int width;
    public final int height;
    public final boolean fluid;

    public SizeSpec(int width, int height, boolean fluid) {
        this.width = width;
        this.height = height;
        this.fluid = fluid;
    }
}
