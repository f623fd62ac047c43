package garteto.sdk;

import java.util.Arrays;
import java.util.List;

/**
 * The max-ad-content ratings, from least (MA) to most (G) restrictive: the higher index wins
 * when SymbolOrder compares two ratings.
 */
public final class RequestSettings {
    public static final List<String> orderedValues = Arrays.asList("MA", "T", "PG", "G");
}
