package garteto.ads;

public final class AdFlags
{

    /**
     * The key strings identify the flags, and the second argument is each flag's starting value.
     */
    public static Flag<Boolean> redButtonFlag = Flag.ofBoolean("gads:adapter_initialization:red_button", false);
    public static Flag<Boolean> failInvalidAdSizeFlag = Flag.ofBoolean("gads:adaptive_banner:fail_invalid_ad_size", true);
    public static Flag<String> adSourceKeys = Flag.ofString("gads:ad_source:keys", "");
    public static Flag<Boolean> dynamicModuleFlag = Flag.ofBoolean("gads:sdk_use_dynamic_module", true);
    public static Flag<Boolean> useLogListener = Flag.ofBoolean("gads:csi:task_log_listener", false);
    // The page a preloaded ad web view loads (the SDK core), served on this machine.
    public static Flag<String> loaderUrl = Flag.ofString("gads:sdk_core_location", "http://127.0.0.1/sdk-core-v40-impl.html");

}
