package garteto.ads;

public interface AdSourceLoader<AdT> {
    boolean canLoad(LoadRequest request, AdConfig config);

    ListenableFuture<AdT> load(LoadRequest request, AdConfig config);
}
