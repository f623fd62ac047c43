package garteto.ads;

/**
 * The configuration of one ad request, handed through the load graph: the request, its size and
 * ad unit, and the SDK version parcel. Fields of types that are not in the build yet (format,
 * overlay tag, click-stats settings) are added with those types.
 */
public final class ServiceConfig2 {
    public AdSizeParcel request;
    public AdSize sizeConfig;
    public String adUnitId;
    public ParcelableInt sizeCode;
    public ConfigParcel adConfig;
    public String name;
    public String info;
    public AdFormatType adFormat;
    public AdOptionsWrapper videoOptions;
}
