/*
 * Runs one media query using the loader's context, content URI and projection. It turns qualifying
 * rows into AudioItem objects and hands the finished list to the callback through the loader's
 * main handler. The query and row loop run on whatever thread calls run. Only the callback is
 * posted, so it runs on the handler's thread after the whole list is built. The task reads the
 * loader's fields but never writes them, and each run builds a fresh list.
 */
package garteto.audioload;

import android.content.ContentUris;
import android.database.Cursor;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import garteto.model.AudioItem;

public class MediaQueryTask implements Runnable {

    /**
     * Supplies context, contentUri, projection and mainHandler, all read inside run.
     */
    public final AudioFileLoader source;
    /**
     * Passed to the query unchanged as its sort order. Null leaves the order to the provider.
     */
    public final String sortOrder;
    public final AudioFileLoader.AudioLoadCallback callback;

    public MediaQueryTask(AudioFileLoader loader, String sortOrder, AudioFileLoader.AudioLoadCallback callback) {
        source = loader;
        this.sortOrder = sortOrder;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        AudioFileLoader loader = this.source;
        final List<AudioItem> items = new ArrayList<>();
        // The null selection asks for every row of contentUri. A null cursor skips straight to
        // posting an empty list.
        Cursor cursor = loader.context.getContentResolver().query(loader.contentUri, loader.projection, null, null, sortOrder);
        if (cursor != null) {
            // These lookups sit outside the per-row try. A projection missing any of these columns
            // makes getColumnIndexOrThrow throw out of run, and then nothing is posted.
            int idColumn = cursor.getColumnIndexOrThrow("_id");
            int durationColumn = cursor.getColumnIndexOrThrow("duration");
            int displayNameColumn = cursor.getColumnIndexOrThrow("_display_name");
            int titleColumn = cursor.getColumnIndexOrThrow("title");
            int dateModifiedColumn = cursor.getColumnIndexOrThrow("date_modified");
            int sizeColumn = cursor.getColumnIndexOrThrow("_size");
            int mimeTypeColumn = cursor.getColumnIndexOrThrow("mime_type");
            int dataColumn = cursor.getColumnIndexOrThrow("_data");
            // On Q and later the relative_path column must be present or this throws; its index is
            // not kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cursor.getColumnIndexOrThrow("relative_path");
            }
            while (cursor.moveToNext()) {
                // Any exception inside one row is logged and skips only that row; the loop moves
                // on to the next.
                try {
                    AudioItem item = new AudioItem();
                    String duration = MediaUtils.formatMillisString(cursor.getString(durationColumn));
                    // rawDuration is divided by 1000 as an int, so "1999" gives 1 and is dropped
                    // while "2000" gives 2 and passes. Integer.valueOf throws on text that is
                    // non-numeric or beyond int range, and the row is then skipped.
                    String rawDuration = cursor.getString(durationColumn);
                    // Only tracks of at least two seconds with an hours:minutes:seconds duration are listed.
                    if (duration.split(":").length == 3 && rawDuration != null && Integer.valueOf(rawDuration).intValue() / 1000 >= 2) {
                        long id = cursor.getLong(idColumn);
                        // Appends the row id as a final path segment of contentUri, giving a
                        // per-item Uri.
                        item.uri = ContentUris.withAppendedId(loader.contentUri, id);
                        // A null display name falls back to the title column.
                        if (cursor.getString(displayNameColumn) != null) {
                            item.displayName = cursor.getString(displayNameColumn);
                        } else {
                            item.displayName = cursor.getString(titleColumn);
                        }
                        item.title = cursor.getString(titleColumn);
                        try {
                            // The parsed value is scaled by 1000 before formatting, for example
                            // 1600000000 becomes 1600000000000. NumberFormatException is an
                            // IllegalArgumentException, so a null or non-numeric value leaves
                            // dateModified unset and keeps the row.
                            item.dateModified = MediaUtils.formatDateTime(Long.parseLong(cursor.getString(dateModifiedColumn)) * 1000L);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        item.duration = duration;
                        try {
                            item.size = cursor.getLong(sizeColumn);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        MediaUtils.formatFileSize(cursor.getLong(sizeColumn), false);
                        cursor.getString(mimeTypeColumn);
                        // Both fields receive the same _data string.
                        item.path = cursor.getString(dataColumn);
                        item.dataPath = cursor.getString(dataColumn);
                        items.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }
        // Also reached when the cursor was null. items is final so the anonymous Runnable can
        // capture it.
        this.source.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the thread of the loader's mainHandler, after run has returned.
                MediaQueryTask.this.callback.onAudioFilesLoaded(items);
            }
        });
    }
}
