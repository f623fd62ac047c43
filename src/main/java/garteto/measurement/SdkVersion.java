/*
 * Reports whether the device runs API level 24 (Nougat) or later.
 */
package garteto.measurement;

import android.os.Build;

public final class SdkVersion
{
  public static boolean isAtLeastNougat()
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return true;
    }
    return false;
  }
}
