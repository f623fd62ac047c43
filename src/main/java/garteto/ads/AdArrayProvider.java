package garteto.ads;

public interface AdArrayProvider {

    Cancellable[] getAds();
}
