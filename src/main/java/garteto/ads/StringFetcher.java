package garteto.ads;

public interface StringFetcher {
    FutureResult<String> fetchFallback(String str);

    FutureResult<String> fetchPrimary(String str);
}
