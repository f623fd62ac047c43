package garteto.ads;

import android.os.Bundle;

public final class InstalledAdapterDataWriter implements Consumer {
  public final Bundle data;

  public InstalledAdapterDataWriter(Bundle data, EmptyHolder5 holder) {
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
