package garteto.ads;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpResponseStream extends FilterInputStream {
  /**
   * Kept so close() can disconnect it once the body stream is closed.
   */
  public final HttpURLConnection connection;

  public HttpResponseStream(HttpURLConnection connection) throws IOException {
    // super() has to come first, so the stream is picked in a static helper.
    super(openStream(connection));
    this.connection = connection;
  }

  /** Opens the error stream if the connection is an HTTP error, opens the data stream if not. */
  private static InputStream openStream(HttpURLConnection connection) throws IOException {
    try {
      return connection.getInputStream();
    } catch (IOException e) {
      // getErrorStream() returns null when there is no error body, so the original error is
      // thrown in that case.
      InputStream errorStream = connection.getErrorStream();
      if (errorStream == null) {
        throw e;
      }
      return errorStream;
    }
  }

  @Override
  public void close() throws IOException {
    // Close the body first, then disconnect, so the stream is released before the connection.
    try {
      super.close();
    } finally {
      connection.disconnect();
    }
  }
}
