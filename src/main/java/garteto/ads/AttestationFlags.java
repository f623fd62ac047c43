package garteto.ads;

/**
 * Flags for GMA attestation on clicks and impressions.
 */
public final class AttestationFlags {

  /**
   * Both flags default to false when no value is set.
   */
  public static Flag<Boolean> clickEnabled =
      Flag.ofBoolean(
          "gads:gma_attestation:click:enable", false);

  public static Flag<Boolean> impressionEnabled =
      Flag.ofBoolean(
          "gads:gma_attestation:impression:enable", false);
}
