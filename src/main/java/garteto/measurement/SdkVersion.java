package garteto.measurement;

import android.os.Build;

public final class SdkVersion
{
  public static boolean isAtLeastNougat()
  {
    if (Build.VERSION.SDK_INT >= 24) {
      return true;
    }
    return false;
  }
}
