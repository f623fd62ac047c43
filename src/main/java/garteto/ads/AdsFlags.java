/*
 * Holds named flags, each pairing a key string with a default value: long weights, a fingerprint
 * count, a minimum content length and a sleep in seconds, plus one boolean that defaults to true.
 */
package garteto.ads;

public final class AdsFlags {
   public static Flag<Long> contentAgeWeight = Flag.ofLong("gads:content_age_weight", 1L);
   public static Flag<Boolean> enableContentFetching = Flag.ofBoolean("gads:enable_content_fetching", true);
   public static Flag<Long> fingerprintNumber = Flag.ofLong("gads:fingerprint_number", 10L);
   public static Flag<Long> contentLengthWeight = Flag.ofLong("gads:content_length_weight", 1L);
   public static Flag<Long> minContentLength = Flag.ofLong("gads:min_content_len", 11L);
   public static Flag<Long> sleepSeconds = Flag.ofLong("gads:sleep_sec", 10L);
}
