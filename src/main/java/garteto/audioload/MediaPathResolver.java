/*
 * Turns a Uri into a filesystem path string. A file Uri gives its path directly. For a content Uri
 * the code first asks the provider for a _data column. If that query throws
 * IllegalArgumentException, the content is copied into a single cache file and that file's path is
 * returned. Every call stores its Uri in the static lastUri, and the copy step reads the Uri back
 * from there.
 */
package garteto.audioload;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaPathResolver {

    /**
     * Static state shared by all callers; it is written on entry to resolvePath before any branch
     * runs.
     */
    public static Uri lastUri;

    public static String resolvePath(Context context, Uri uri) {
        lastUri = uri;
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // For this one authority the last path segment is returned as the result, with no
            // query.
            if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                return uri.getLastPathSegment();
            }
            String[] projection = {"_data"};
            Cursor cursor = null;
            try {

                    // An IllegalArgumentException from this query or from getColumnIndexOrThrow is
                    // the only way to reach the copy below. A cursor that is null or has no rows
                    // returns null instead. The finally block closes the cursor on every exit from
                    // this try.
                    cursor = context.getContentResolver().query(uri, projection, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    }
                    return null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Without a "_data" column the content is copied into a cache file.
            String path = new File(context.getCacheDir(), "tmp").getAbsolutePath();
            try {
                // Opens lastUri, which this call set to uri on entry.
                ParcelFileDescriptor fileDescriptor = context.getContentResolver().openFileDescriptor(lastUri, "r");
                if (fileDescriptor == null) {
                    return null;
                }
                FileDescriptor fd = fileDescriptor.getFileDescriptor();
                FileInputStream inputStream = new FileInputStream(fd);
                FileOutputStream outputStream = new FileOutputStream(path);
                // Bytes are copied in chunks of up to 4096. Only bytesRead bytes of each chunk are
                // written, so reads of 4096, 4096 and 1808 give a 10000-byte file. The loop ends
                // when read returns -1.
                byte[] buffer = new byte[4096];
                while (true) {
                    int bytesRead = inputStream.read(buffer);
                    if (bytesRead == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, bytesRead);
                }
                inputStream.close();
                outputStream.close();
                return new File(path).getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        } else {
            // "content".equalsIgnoreCase(null) is false, so a Uri with a null scheme also ends
            // here.
            return null;
        }
    }

}
