/*
 * Toggle flag view. hasDefault reads a flag whose default is false from the measurement package's
 * flag source, and isEnabled is fixed at true.
 */
package garteto.measurement;

public final class InstanceIdFlag
  implements ToggleFlag
{
  public static final FlagValue<Boolean> DISABLE_INSTANCE_ID_FLAG = new UriFlags(FlagFactory.forPackage("com.google.android.gms.measurement")).newBooleanFlag("measurement.integration.disable_firebase_instance_id", false);
  
  @Override
  public final boolean hasDefault()
  {
    return ((Boolean)DISABLE_INSTANCE_ID_FLAG.getValue()).booleanValue();
  }
  
  @Override
  public final boolean isEnabled()
  {
    return true;
  }
}
