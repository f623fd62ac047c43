package garteto.ads;

public final class AdFlags
{

    /**
     * The key strings identify the flags, and the second argument is each flag's starting value.
     */
    public static Flag<Boolean> redButtonFlag = Flag.ofBoolean("gads:adapter_initialization:red_button", false);
    public static Flag<Boolean> failInvalidAdSizeFlag = Flag.ofBoolean("gads:adaptive_banner:fail_invalid_ad_size", true);
    public static Flag<Boolean> dynamicModuleFlag = Flag.ofBoolean("gads:sdk_use_dynamic_module", true);

}
