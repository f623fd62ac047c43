package garteto.ads;

import android.os.Environment;

import java.util.concurrent.Callable;

/**
 * Callable that reports, as a Boolean, whether the external storage state is exactly "mounted". A
 * read-only mount reports "mounted_ro" and so counts as false.
 */
public final class StorageMountedCheck implements Callable {
   @Override
   public final Object call() throws Exception {
      return Boolean.valueOf("mounted".equals(Environment.getExternalStorageState()));
   }
}
