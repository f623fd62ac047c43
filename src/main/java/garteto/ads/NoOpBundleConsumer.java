package garteto.ads;

import android.os.Bundle;

public final class NoOpBundleConsumer
  implements BundleConsumer
{
  /**
   * Shared instance; accept only casts its argument to Bundle and changes nothing.
   */
  public static final BundleConsumer NO_OP = new NoOpBundleConsumer();
  
  @Override
  public final void accept(Object value)
  {
    Bundle bundle = (Bundle) value;
  }
}
