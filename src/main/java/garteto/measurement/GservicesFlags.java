/*
 * Reads string settings from a content provider and caches them per key, storing misses as null.
 * The first call registers a FlagObserver, and after that observer reports a change the next call
 * clears this cache and the typed caches and makes a new token. Queries run outside the lock.
 * putCache stores a result only if the token taken before the query is still current, so a value
 * read before a reset is not kept.
 */
package garteto.measurement;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public final class GservicesFlags
{
  public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
  public static final Uri PREFIX_URI = Uri.parse("content://com.google.android.gsf.gservices/prefix");
  /**
   * Flag 2 makes both patterns case-insensitive.
   */
  public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", 2);
  public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", 2);
  public static HashMap<String, String> cache;
  /**
   * Replaced on every reset. It identifies the cache generation a pending query belongs to.
   */
  public static Object cacheToken;
  public static boolean cacheReady;
  public static final AtomicBoolean contentChanged = new AtomicBoolean();
  public static final HashMap<String, Boolean> booleanCache = new HashMap<>();
  public static final HashMap<String, Integer> intCache = new HashMap<>();
  public static final HashMap<String, Long> longCache = new HashMap<>();
  public static final HashMap<String, Float> floatCache = new HashMap<>();
  public static final String[] EMPTY_ARRAY = new String[0];
  
  public static String getString(ContentResolver paramContentResolver, String paramString1, String paramString2)
  {
    Object localObject1;
    String str1;
    synchronized (GservicesFlags.class)
    {
      // The first call builds the cache and registers the observer for the URI and all its
      // descendants.
      if (cache == null)
      {
        contentChanged.set(false);
        cache = new HashMap<>();
        cacheToken = new Object();
        cacheReady = false;
        paramContentResolver.registerContentObserver(CONTENT_URI, true, new FlagObserver());
      }
      else if (contentChanged.getAndSet(false))
      {
        cache.clear();
        booleanCache.clear();
        intCache.clear();
        longCache.clear();
        floatCache.clear();
        cacheToken = new Object();
        cacheReady = false;
      }
      localObject1 = cacheToken;
      boolean bool = cache.containsKey(paramString1);
      str1 = paramString2;
      // A cached null means the key was already looked up and not found, so the default is
      // returned without a new query.
      if (bool)
      {
        String str2 = cache.get(paramString1);
        if (str2 != null) {
          str1 = str2;
        }
        return str1;
      }
      int i = EMPTY_ARRAY.length;
    }
    // The query runs outside the lock, with the key passed as the only selection argument.
    Cursor localCursor = paramContentResolver.query(CONTENT_URI, null, null, new String[] { paramString1 }, null);
    // With no cursor, the default is returned and nothing is cached.
    if (localCursor == null) {
      return paramString2;
    }
    try
    {
      // An empty result is cached as null so later calls skip the query.
      if (!localCursor.moveToFirst())
      {
        putCache(localObject1, paramString1, null);
        return paramString2;
      }
      String str3 = localCursor.getString(1);
      if ((str3 != null) && (str3.equals(null))) {
        str3 = null;
      }
      putCache(localObject1, paramString1, str3);
      // str1 holds the caller's default here, so a null value returns that default.
      return str3 != null ? str3 : str1;
    }
    finally
    {
      // The cursor is closed on every path out of the try, including the early return.
      localCursor.close();
    }
  }
  
  /**
   * Writes the value only while the token matches the current cache generation.
   */
  public static void putCache(Object paramObject, String paramString1, String paramString2)
  {
    synchronized (GservicesFlags.class)
    {
      // values read under an older token are dropped
      if (paramObject == cacheToken) {
        cache.put(paramString1, paramString2);
      }
      return;
    }
  }
}
