/*
 * Lists every video in the owner's collection, with no selection and in the caller's sortOrder,
 * and hands the kept rows to the callback on the main thread. Each row is handled inside its own
 * try block, so a row that throws is logged and skipped and the rest are still read. Rows pass
 * when their formatted duration has three ':'-separated fields and they last at least 2 whole
 * seconds.
 */
package garteto.audioload;

import android.content.ContentUris;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import garteto.model.VideoItem;

public class VideoQueryTask implements Runnable {

    public final MediaLibrary owner;
    public final String sortOrder;
    public final MediaLibrary.MediaResultCallback callback;

    public VideoQueryTask(MediaLibrary owner, String sortOrder, MediaLibrary.MediaResultCallback callback) {
        this.owner = owner;
        this.sortOrder = sortOrder;
        this.callback = callback;
    }

    @Override
    public void run() {
        // sortOrder goes to the provider as given; null leaves the order to the provider's
        // default.
        Cursor cursor = owner.context.getContentResolver().query(
                owner.videoUri,
                owner.videoProjection,
                null,
                null,
                sortOrder
        );

        List<VideoItem> videos = new ArrayList<>();

        if (cursor != null) {
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
            int displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
            int titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
            int widthColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH);
            int heightColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT);
            int dateModifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED);
            int videoResolutionColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION);
            int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
            int mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE);
            int videoDataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            // Before API 29 the value 0 is never read, since the same check guards its use below.
            int videoRelativePath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RELATIVE_PATH) : 0;

            while (cursor.moveToNext()) {
                // The catch is per row, so a bad DURATION or column value drops only that row, and
                // the cursor is still closed after the loop.
                try {
                    VideoItem video = new VideoItem();
                    String duration = MediaUtils.formatMillisString(cursor.getString(durationColumn));
                    String durationMillis = cursor.getString(durationColumn);

                    if (duration.split(":").length == 3) {
                        // Integer division: 1999 ms gives 1 and is skipped, and 2000 ms gives 2
                        // and is kept, the same cut as the "> 1" test in the other video queries.
                        // The null test runs first, so valueOf never sees null.
                        if (durationMillis == null || Integer.valueOf(durationMillis) / 1000 < 2)
                            continue;
                        long id = cursor.getLong(idColumn);
                        video.uri = ContentUris.withAppendedId(owner.videoUri, id);

                        // DISPLAY_NAME is used, or TITLE when it is null.
                        if (cursor.getString(displayNameColumn) != null) {
                            video.displayName = cursor.getString(displayNameColumn);
                        } else {
                            video.displayName = cursor.getString(titleColumn);
                        }
                        video.title = cursor.getString(titleColumn);
                        video.width = cursor.getString(widthColumn);
                        video.height = cursor.getString(heightColumn);

                        try {
                            // DATE_MODIFIED seconds times 1000 give milliseconds, so 5 becomes
                            // 5000; a parse failure leaves dateModified unset.
                            video.dateModified = MediaUtils.formatDateTime(Long.parseLong(cursor.getString(dateModifiedColumn)) * 1000);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        video.duration = duration;
                        video.resolution = cursor.getString(videoResolutionColumn);

                        try {
                            video.size = cursor.getLong(sizeColumn);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        MediaUtils.formatFileSize(cursor.getLong(sizeColumn), false);
                        cursor.getString(mimeTypeColumn);
                        // From API 29 path and dataPath carry RELATIVE_PATH, the folder within the
                        // volume; earlier they carry the full DATA path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            video.path = cursor.getString(videoRelativePath);
                            video.dataPath = cursor.getString(videoRelativePath);
                        } else {
                            video.path = cursor.getString(videoDataColumn);
                            video.dataPath = cursor.getString(videoDataColumn);
                        }
                        videos.add(video);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }
        // Posted once after the cursor is closed, with an empty list if the cursor was null.
        owner.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(videos);
            }
        });
    }
}
