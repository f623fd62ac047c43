// Stand-in for the app's native library GL2JNILib (JNI code that hands out the remote-config key
// names it hides). Nothing is decoded here: each key name is a setting of this machine, the system
// properties "gl2jnilib.nativeAdKey" and "gl2jnilib.updateAppKey"; unset, the name is "" and the
// app finds no value under it.
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.utils;

public class GL2JNILib {
    public static String getFireBaseNativeAdData() {
        return System.getProperty("gl2jnilib.nativeAdKey", "");
    }

    public static String getFireBaseUpdateAppData() {
        return System.getProperty("gl2jnilib.updateAppKey", "");
    }
}
