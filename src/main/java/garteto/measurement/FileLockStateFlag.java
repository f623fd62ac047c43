/*
 * Exposes one boolean setting, the upload file-lock-state check flag from the measurement
 * package's URI flags, defaulting to true and read on each isEnabled call.
 */
package garteto.measurement;

public final class FileLockStateFlag implements BooleanSetting {
    public static final FlagValue<Boolean> uploadFileLockStateCheck = new UriFlags(FlagFactory.forPackage("com.google.android.gms.measurement")).newBooleanFlag("measurement.upload.file_lock_state_check", true);

    @Override
    public final boolean isEnabled() {
        return uploadFileLockStateCheck.getValue().booleanValue();
    }
}
