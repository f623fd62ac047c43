/*
 * Lets an object write itself to an Android JsonWriter, passing IO failures to the caller.
 */
package garteto.webview;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {

  void writeJson(JsonWriter jsonWriter) throws IOException;
}
