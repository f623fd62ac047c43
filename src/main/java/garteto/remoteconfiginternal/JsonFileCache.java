package garteto.remoteconfiginternal;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import garteto.remoteconfiginternal.ConfigContainer;

/**
 * Cache which stores a single JSON-serializable object in an app-private file.
 */
public class JsonFileCache {
  /**
   * One cache per file name. getInstance guards this map with the class lock.
   */
  public static final Map<String, JsonFileCache> INSTANCES = new HashMap<>();
  public final String fileName;
  public final Context appContext;

  /**
   * Gets the instance for the given file name, creating it on first use. Data is read from the
   * file on each load.
   */
  public static synchronized JsonFileCache getInstance(Context appContext, String fileName) {
    // The first context given for a name is kept. Later calls with another context get that same
    // instance.
    if (!INSTANCES.containsKey(fileName)) {
      INSTANCES.put(fileName, new JsonFileCache(appContext, fileName));
    }
    return INSTANCES.get(fileName);
  }

  public JsonFileCache(Context appContext, String fileName) {
    this.appContext = appContext;
    this.fileName = fileName;
  }

  @Nullable
  public synchronized ConfigContainer loadFromFile() throws IOException {
    FileInputStream inputStream = null;
    try {
      inputStream = appContext.openFileInput(fileName);

      // The buffer is sized from available() and decoded as UTF-8.
      int fileContentSize = inputStream.available();
      byte[] fileContent = new byte[fileContentSize];
      inputStream.read(fileContent, 0, fileContentSize);

      String jsonString = new String(fileContent, "UTF-8");
      return ConfigContainer.parse(new JSONObject(jsonString));
    } catch (JSONException | FileNotFoundException unused) {
      // A missing or unparseable file yields no entry.
      return null;
    } finally {
      // The stream is closed on every path, including the null returns.
      if (inputStream != null) {
        inputStream.close();
      }
    }
  }

  /**
   * Replaces the file's content with the container's JSON.
   */
  public synchronized Void write(ConfigContainer container) throws IOException {
    FileOutputStream outputStream = appContext.openFileOutput(fileName, Context.MODE_PRIVATE);
    try {
      outputStream.write(container.toString().getBytes("UTF-8"));
    } finally {
      outputStream.close();
    }
    return null;
  }
}
