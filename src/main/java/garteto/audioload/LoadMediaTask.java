/*
 * Queries the video content provider through its MediaLibrary owner's context, URI, projection and
 * selection, binding the prefix followed by a % wildcard as the one selection argument. It reads
 * rows newest first and turns each one into a VideoItem, choosing path columns by SDK level. It
 * then posts the collected list to the owner's main handler, so the callback runs on that
 * handler's thread. When the query yields no cursor, the callback receives an empty list.
 */
package garteto.audioload;

import android.content.ContentUris;
import android.database.Cursor;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import garteto.model.VideoItem;
import garteto.util.StringUtils;

public class LoadMediaTask implements Runnable {
    public final MediaLibrary owner;
    public final String prefix;
    public final MediaLibrary.MediaResultCallback callback;

    public LoadMediaTask(MediaLibrary owner, String prefix, MediaLibrary.MediaResultCallback callback) {
        this.owner = owner;
        this.prefix = prefix;
        this.callback = callback;
    }

    @Override
    public void run() {
        final List<VideoItem> results = new ArrayList<>();
        // The prefix gets a % appended, so "Movies/" is bound as "Movies/%", and rows are ordered
        // by date_modified descending.
        Cursor cursor = owner.context.getContentResolver()
                .query(owner.videoUri, owner.videoProjection, owner.selection,
                        new String[]{StringUtils.concat(prefix, "%")}, "date_modified DESC");
        if (cursor != null) {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent from
            // the cursor, so the owner's projection must include all of these columns.
            int idColumn = cursor.getColumnIndexOrThrow("_id");
            int displayNameColumn = cursor.getColumnIndexOrThrow("_display_name");
            int titleColumn = cursor.getColumnIndexOrThrow("title");
            int widthColumn = cursor.getColumnIndexOrThrow("width");
            int heightColumn = cursor.getColumnIndexOrThrow("height");
            int dateModifiedColumn = cursor.getColumnIndexOrThrow("date_modified");
            int sizeColumn = cursor.getColumnIndexOrThrow("_size");
            int mimeTypeColumn = cursor.getColumnIndexOrThrow("mime_type");
            int dataColumn = cursor.getColumnIndexOrThrow("_data");
            // relative_path is only available from API 29 on
            int relativePathColumn;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                relativePathColumn = cursor.getColumnIndexOrThrow("relative_path");
            } else {
                relativePathColumn = 0;
            }
            while (cursor.moveToNext()) {
                VideoItem item = new VideoItem();
                long id = cursor.getLong(idColumn);
                item.uri = ContentUris.withAppendedId(owner.videoUri, id);
                // Falls back to the title when the display name is null, so displayName ends up
                // null only if both are.
                if (cursor.getString(displayNameColumn) != null) {
                    item.displayName = cursor.getString(displayNameColumn);
                } else {
                    item.displayName = cursor.getString(titleColumn);
                }
                item.title = cursor.getString(titleColumn);
                item.width = cursor.getString(widthColumn);
                item.height = cursor.getString(heightColumn);
                try {
                    // date_modified is stored in seconds
                    item.dateModified = MediaUtils.formatDateTime(Long.parseLong(cursor.getString(dateModifiedColumn)) * 1000L);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                try {
                    item.size = cursor.getLong(sizeColumn);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                MediaUtils.formatFileSize(cursor.getLong(sizeColumn), false);
                cursor.getString(mimeTypeColumn);
                // From Q on, both path fields take the relative path; before Q, both take the
                // _data value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    item.path = cursor.getString(relativePathColumn);
                    item.dataPath = cursor.getString(relativePathColumn);
                } else {
                    item.path = cursor.getString(dataColumn);
                    item.dataPath = cursor.getString(dataColumn);
                }
                results.add(item);
            }
            // The cursor is closed only after every row has been read; results is final so the
            // posted Runnable can capture it.
            cursor.close();
        }
        // Delivery goes through the owner's main handler, so onResult does not run on the thread
        // that executed this task.
        owner.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LoadMediaTask.this.callback.onResult(results);
            }
        });
    }

}
