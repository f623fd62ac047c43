/*
 * Holds one boolean flag under the key "gads:rewarded_sku:enabled", with a default of true.
 */
package garteto.ads;

public final class RewardedSkuFlags {
    public static Flag<Boolean> rewardedSkuEnabled = Flag.ofBoolean("gads:rewarded_sku:enabled", true);
}
