package garteto.measurement;

/**
 * Boolean flag view. isDefault reads a flag whose default is true from the measurement package's
 * flag source, and isEnabled is fixed at true.
 */
public final class AppInfoFlag
  implements BoolFlagsView
{
  public static final FlagValue<Boolean> FLAG = new UriFlags(FlagFactory.forPackage("com.google.android.gms.measurement")).newBooleanFlag("measurement.service.use_appinfo_modified", true);
  
  @Override
  public final boolean isDefault()
  {
    return ((Boolean)FLAG.getValue()).booleanValue();
  }
  
  @Override
  public final boolean isEnabled()
  {
    return true;
  }
}
