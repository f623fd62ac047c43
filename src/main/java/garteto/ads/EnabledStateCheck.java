package garteto.ads;

/**
 * Accepts only the ints that map to a known {@link Toggle.State}: 0, 1 and 2.
 */
public final class EnabledStateCheck implements IntFilter {
  public static final IntFilter INSTANCE = new EnabledStateCheck();

  @Override
  public final boolean accept(int enabledState) {
    return (enabledState != 0
            ? enabledState != 1
                ? enabledState != 2 ? null : Toggle.State.DISABLED
                : Toggle.State.ENABLED
            : Toggle.State.UNKNOWN)
        != null;
  }
}
