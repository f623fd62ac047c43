package garteto.ads;

/** Flags for gads advertising sdk usage. */
public final class AdFlags2 {

  public static Flag<Boolean> separateUrlGenerationEnabled =
      Flag.ofBoolean("gads:separate_url_generation:enabled", false);
}
