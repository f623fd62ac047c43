/*
 * At class load, registers a boolean flag and a long flag in the measurement package's URI flags.
 * The long flag's handle is discarded, and isEnabled reads only the boolean, which defaults to
 * false.
 */
package garteto.measurement;

public final class InternalLimitsFlag implements ConfigFlags {
  public static final FlagValue<Boolean> internalLimitsFlag;

  static {
    UriFlags factory =
        new UriFlags(FlagFactory.forPackage("com.google.android.gms.measurement"));
    internalLimitsFlag =
        factory.newBooleanFlag("measurement.validation.internal_limits_internal_event_params",
            false);
    factory.newLongFlag("measurement.id.validation.internal_limits_internal_event_params", 0L);
  }

  @Override
  public final boolean isEnabled() {
    return internalLimitsFlag.getValue();
  }
}
