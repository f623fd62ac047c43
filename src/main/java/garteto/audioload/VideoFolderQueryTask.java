/*
 * Runs a folder-filtered video query as a Runnable and delivers the kept rows to the callback on
 * the main thread. It uses the owner's URI, projection and selection, and sorts newest first by
 * DATE_MODIFIED. Its only argument is folderName passed through StringUtils.appendSuffix with "%".
 * Rows go through the same duration filter as MediaLibrary.loadVideos, but from API 29 path and
 * dataPath take RELATIVE_PATH instead of DATA.
 */
package garteto.audioload;

import android.content.ContentUris;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import garteto.model.VideoItem;
import garteto.util.StringUtils;

public class VideoFolderQueryTask implements Runnable {

    public final MediaLibrary owner;
    public final String folderName;
    public final MediaLibrary.MediaResultCallback callback;

    public VideoFolderQueryTask(MediaLibrary owner, String folderName, MediaLibrary.MediaResultCallback callback) {
        this.owner = owner;
        this.folderName = folderName;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<VideoItem> videos = new ArrayList<>();
        // The argument is built inside the task, so the owner's shared selectionArgs field is
        // neither read nor written.
        Cursor cursor = owner.context.getContentResolver().query(
                owner.videoUri,
                owner.videoProjection,
                owner.selection,
                new String[]{ StringUtils.appendSuffix(folderName,"%")},
                MediaStore.Video.Media.DATE_MODIFIED + " DESC"
        );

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
            // Before API 29 the value 0 is never read; the same check guards its only use below.
            int videoRelativePath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RELATIVE_PATH) : 0;

            while (cursor.moveToNext()) {
                VideoItem video = new VideoItem();
                String duration = MediaUtils.formatMillisString(cursor.getString(durationColumn));
                String durationMillis = cursor.getString(durationColumn);

                // Rows need three ':'-separated duration fields and more than one whole second:
                // 2000 ms gives 2 and passes, and 1500 ms gives 1 and is dropped. The null test
                // guards parseInt through short-circuit &&.
                if (duration.split(":").length == 3 && durationMillis != null && Integer.parseInt(durationMillis) / 1000 > 1) {
                    long id = cursor.getLong(idColumn);
                    video.uri = ContentUris.withAppendedId(owner.videoUri, id);

                    // DISPLAY_NAME is used, falling back to TITLE when it is null.
                    if (cursor.getString(displayNameColumn) != null) {
                        video.displayName = cursor.getString(displayNameColumn);
                    } else {
                        video.displayName = cursor.getString(titleColumn);
                    }
                    video.title = cursor.getString(titleColumn);
                    video.width = cursor.getString(widthColumn);
                    video.height = cursor.getString(heightColumn);

                    try {
                        // Seconds are scaled to milliseconds; an unparsable value is caught as
                        // IllegalArgumentException and leaves dateModified unset.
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
                    // From API 29 both fields hold the folder relative to its volume, not the file
                    // path; earlier they hold the full DATA path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        video.path = cursor.getString(videoRelativePath);
                        video.dataPath = cursor.getString(videoRelativePath);
                    } else {
                        video.path = cursor.getString(videoDataColumn);
                        video.dataPath = cursor.getString(videoDataColumn);
                    }
                    videos.add(video);
                }
            }
            cursor.close();
        }
        // An empty list is still posted when the cursor is null.
        owner.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(videos);
            }
        });
    }
}
