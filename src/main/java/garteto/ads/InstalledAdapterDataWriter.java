package garteto.ads;

import android.os.Bundle;

public final class InstalledAdapterDataWriter implements Consumer {
  public final Bundle data;

  // The second argument is only the decompiled synthetic-access marker (callers pass null).
  public InstalledAdapterDataWriter(Bundle data, Object unused) {
    this.data = data;
  }

  @Override
  public final void accept(Object target) {
    Bundle bundle = (Bundle) target;
    // Empty data adds no key, so the target keeps any existing "installed_adapter_data" entry.
    if (!data.isEmpty()) {
      bundle.putBundle("installed_adapter_data", data);
    }
  }
}
