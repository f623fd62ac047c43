/*
 * Holds bitmaps keyed by integer in a concurrent map, so threads can read and write entries
 * without external locking.
 */
package garteto.webview;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class BitmapCache {

  public Map<Integer, Bitmap> bitmaps = new ConcurrentHashMap<>();

  public BitmapCache() {
    new AtomicInteger(0);
  }
}
