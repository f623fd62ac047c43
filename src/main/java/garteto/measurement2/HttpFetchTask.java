/*
 * Fetches a URL on the thread that runs it and reports the outcome through the owner's scheduler.
 * Run opens a connection from the factory, then reads the status code, headers and whole body, and
 * disconnects. It then schedules a ResultDelivery carrying the status, error, body and headers.
 * Status stays 0 and headers stay null if a failure happens before they are read.
 */
package garteto.measurement2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import garteto.advertisingid.ParcelHelper;

public final class HttpFetchTask implements Runnable {
  public final String tag;
  public final URL url;
  public final ServiceHolder2 callback;
  public final HttpConnectionFactory owner;

  public HttpFetchTask(HttpConnectionFactory owner,
      String tag, URL url, ServiceHolder2 callback) {
    this.owner = owner;
    // Tag, url and callback are checked here, so bad arguments fail at construction rather than
    // when the task runs.
    ParcelHelper.validateString(tag);
    ParcelHelper.validateNotNull(url);
    ParcelHelper.validateNotNull(callback);
    this.url = url;
    this.callback = callback;
    this.tag = tag;
  }

  public final void deliverResult(final int statusCode, final Exception error, final byte[] body,
      final Map<String, List<String>> headers) {
    // Results go through the scheduler rather than being delivered inline, so the callback runs on
    // the scheduler's executor and not on the fetching thread.
    owner.app.getScheduler().execute(new ResultDelivery(
        this, statusCode, error, body, headers));
  }

  @Override
  public final void run() {
    int statusCode = 0;
    Map<String, List<String>> headers = null;
    byte[] body = null;
    owner.flushLogs();
    HttpURLConnection connection = null;
    try {
      connection = owner.openConnection(url);
      statusCode = connection.getResponseCode();
      headers = connection.getHeaderFields();
      InputStream stream = null;
      try {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        stream = connection.getInputStream();
        byte[] buffer = new byte[1024];
        // Reads 1024-byte chunks until read returns -1 at end of stream; for example, a 2500-byte
        // body arrives as 1024, 1024 and 452.
        for (int i = stream.read(buffer); i > 0; i = stream.read(buffer)) {
          output.write(buffer, 0, i);
        }
        body = output.toByteArray();
      } finally {
        // Closing here runs even if reading fails, before the outer catch disconnects the
        // connection.
        if (stream != null) {
          stream.close();
        }
      }
    } catch (IOException e) {
      if (connection != null) {
        connection.disconnect();
      }
      // The IOException goes to the callback with a null body, along with any status and headers
      // read before the failure.
      deliverResult(statusCode, e, null, headers);
      return;
    } catch (Throwable e) {
      // Any other failure is still reported without a body before being rethrown.
      if (connection != null) {
        connection.disconnect();
      }
      deliverResult(statusCode, null, null, headers);
      throw e;
    }
    // This point is reached only when no exception was thrown, so the connection is non-null here.
    connection.disconnect();
    deliverResult(statusCode, null, body, headers);
  }
}
