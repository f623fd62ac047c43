/*
 * When the class loads, registers one boolean flag, default false, under the measurement package;
 * isEnabled returns its current value.
 */
package garteto.measurement;

public final class ServiceClickIdentifierFlag implements AuditFlags {
  public static final FlagValue<Boolean> clickIdentifierFlag =
      new UriFlags(FlagFactory.forPackage("com.google.android.gms.measurement")).newBooleanFlag(
          "measurement.service.click_identifier_control", false);

  @Override
  public final boolean isEnabled() {
    return clickIdentifierFlag.getValue();
  }
}
