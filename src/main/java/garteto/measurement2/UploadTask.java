/*
 * Performs one HTTP upload and reports the outcome to an UploadListener through a ResultCallback
 * posted on the app scheduler. It opens the connection through HttpConnectionFactory2, adds the
 * caller's headers, and sends the payload compressed and marked as gzip. It then reads the status,
 * the headers and the full body. Success, an IOException and any other Throwable each post one
 * callback carrying the body, the exception, or neither, and each path disconnects the connection
 * once it has been opened.
 */
package garteto.measurement2;

import garteto.util.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import garteto.advertisingid.ParcelHelper;

public final class UploadTask implements Runnable {
    public final HttpConnectionFactory2 factory;
    public final UploadListener listener;
    public final byte[] payload;
    public final String appId;
    public final Map<String, String> headers;
    public final URL url;

    /**
     * appId must be non-empty, and url and listener non-null; payload and headers may be null, in
     * which case no body or extra headers are sent.
     */
    public UploadTask(HttpConnectionFactory2 factory, final String appId, URL url, byte[] payload, Map<String, String> headers, UploadListener listener) {
        this.factory = factory;
        ParcelHelper.checkNotEmpty(appId);
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(listener);
        this.url = url;
        this.payload = payload;
        this.listener = listener;
        this.appId = appId;
        this.headers = headers;
    }

    @Override
    public final void run() {
        this.factory.checkState();
        OutputStream outputStream = null;
        HttpURLConnection openConnection = null;
        Map<String, List<String>> responseHeaders = null;
        // Stays 0 when the failure comes before a status line is read, and that 0 is what the
        // callback then reports.
        int responseCode = 0;
        byte[] body;
        try {
            openConnection = factory.openConnection(url);
            Map<String, String> headers = this.headers;
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    openConnection.addRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            if (payload != null) {
                Compressor compressor = factory.appContext.compressor;
                AppContext.ensureReady(compressor);
                // The fixed streaming length is taken from the compressed bytes, not the payload,
                // because the connection must receive exactly that many bytes.
                byte[] compressed = compressor.compress(payload);
                int length = compressed.length;
                factory.app.logs().verbose.logValue("Uploading data. size", length);
                openConnection.setDoOutput(true);
                openConnection.addRequestProperty("Content-Encoding", "gzip");
                openConnection.setFixedLengthStreamingMode(length);
                // connect must come after setDoOutput and setFixedLengthStreamingMode, because
                // HttpURLConnection rejects those settings once it is connected.
                openConnection.connect();
                outputStream = openConnection.getOutputStream();
                outputStream.write(compressed);
                outputStream.close();
                // Only a stream whose write or close failed is closed again below
                outputStream = null;
            }
            responseCode = openConnection.getResponseCode();
            responseHeaders = openConnection.getHeaderFields();
            InputStream inputStream = null;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // For a status of 400 or above, getInputStream throws IOException, so the code and
                // headers already read reach the callback together with the exception and no body.
                inputStream = openConnection.getInputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 at end of stream; the loop also stops on 0, which a
                    // non-empty buffer never receives.
                    if (read <= 0) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                body = byteArrayOutputStream.toByteArray();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    factory.app.logs().error.logValues("Error closing HTTP compressed POST connection output stream. appId", LogComponent.safeAppId(this.appId), closeError);
                }
            }
            if (openConnection != null) {
                openConnection.disconnect();
            }
            factory.app.scheduler().post(new ResultCallback(this.appId, this.listener, responseCode, e, null, responseHeaders));
            return;
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    factory.app.logs().error.logValues("Error closing HTTP compressed POST connection output stream. appId", LogComponent.safeAppId(this.appId), closeError);
                }
            }
            if (openConnection != null) {
                openConnection.disconnect();
            }
            factory.app.scheduler().post(new ResultCallback(this.appId, this.listener, responseCode, null, null, responseHeaders));
            throw th;
        }
        // The connection is disconnected only after the body has been fully read and the input
        // stream closed.
        openConnection.disconnect();
        this.factory.app.scheduler().post(new ResultCallback(this.appId, this.listener, responseCode, null, body, responseHeaders));
    }
}
