/*
 * Collects the GIFs among MediaStore image rows and hands the list to the callback on the main
 * thread. It borrows the image URI, projection, context and main handler from the owning
 * MediaLibrary. That projection must hold every column looked up below, including RELATIVE_PATH
 * from API 29. Rows keep the order given by sortOrder, and a null cursor still delivers an empty
 * list.
 */
package garteto.audioload;

import android.content.ContentUris;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import garteto.model.VideoItem;

public class GifQueryTask implements Runnable {

    public final MediaLibrary owner;
    public final String sortOrder;
    public final MediaLibrary.MediaResultCallback callback;

    public GifQueryTask(MediaLibrary owner, String sortOrder, MediaLibrary.MediaResultCallback callback) {
        this.owner = owner;
        this.sortOrder = sortOrder;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<VideoItem> videos = new ArrayList<>();

        Cursor cursor = owner.context.getContentResolver().query(
                owner.imageUri,
                owner.imageProjection,
                null,
                null,
                sortOrder
        );
        if (cursor != null) {
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            int titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
            int widthColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH);
            int heightColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT);
            int dateModifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
            int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
            int mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);
            int imageDataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Before API 29 the value 0 is never read; the same API 29 check guards its only use
            // below.
            int imageRelativePath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? cursor.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH) : 0;

            while (cursor.moveToNext()) {
                String imagePath = cursor.getString(imageDataColumn);
                // Keeps rows whose DATA path ends in "gif" in any letter case: "/p/Anim.GIF" gives
                // "GIF". Without a '.', lastIndexOf is -1 and the whole path is compared. DATA
                // must not be null here, since substring is called on it.
                if (imagePath.substring(imagePath.lastIndexOf(".") + 1).equalsIgnoreCase("gif")) {
                    VideoItem gif = new VideoItem();

                    long id = cursor.getLong(idColumn);
                    gif.uri = ContentUris.withAppendedId(owner.imageUri, id);

                    // DISPLAY_NAME is preferred; TITLE fills in when it is null.
                    if (cursor.getString(displayNameColumn) != null) {
                        gif.displayName = cursor.getString(displayNameColumn);
                    } else {
                        gif.displayName = cursor.getString(titleColumn);
                    }
                    gif.title = cursor.getString(titleColumn);
                    gif.width = cursor.getString(widthColumn);
                    gif.height = cursor.getString(heightColumn);

                    try {
                        // DATE_MODIFIED is in seconds, so it is scaled to milliseconds (60 becomes
                        // 60000). A null or non-numeric value throws NumberFormatException, which
                        // is an IllegalArgumentException, and leaves dateModified unset.
                        gif.dateModified = MediaUtils.formatDateTime(Long.parseLong(cursor.getString(dateModifiedColumn)) * 1000);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    try {
                        gif.size = cursor.getLong(sizeColumn);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    MediaUtils.formatFileSize(cursor.getLong(sizeColumn), false);
                    cursor.getString(mimeTypeColumn);
                    // From API 29 both fields hold RELATIVE_PATH, the folder relative to its
                    // volume, not the file path; earlier they hold the full DATA path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        gif.path = cursor.getString(imageRelativePath);
                        gif.dataPath = cursor.getString(imageRelativePath);
                    } else {
                        gif.path = cursor.getString(imageDataColumn);
                        gif.dataPath = cursor.getString(imageDataColumn);
                    }

                    videos.add(gif);
                }
            }
            cursor.close();
        }
        // The list is built on the calling thread and delivered once on the main looper, after the
        // cursor is closed.
        owner.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(videos);
            }
        });
    }
}
