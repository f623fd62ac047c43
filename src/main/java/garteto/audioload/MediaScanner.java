/*
 * Asks the system media scanner to index one file. The constructor connects right away, the
 * connected callback scans the file's absolute path with no MIME type, and completion disconnects.
 */
package garteto.audioload;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    public MediaScannerConnection connection;
    public File file;

    public MediaScanner(Context context, File f) {
        this.file = f;
        connection = new MediaScannerConnection(context, this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        connection.scanFile(file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
    }

}
