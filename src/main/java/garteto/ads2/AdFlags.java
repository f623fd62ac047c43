/*
 * Static ad switch, off by default, plus an ad type string that starts unset.
 */
package garteto.ads2;

public class AdFlags {
    public static boolean adEnabled = false;
    public static String adType;
}
