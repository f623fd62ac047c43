/*
 * Holds what the video and image queries share: a context, a single-thread executor, a main-looper
 * handler, and content URIs, projections and a folder selection chosen once by release in the
 * constructor. The task classes read these fields from their owner. loadVideos runs a folder query
 * on the executor and posts the result list to the main thread through the callback. Because the
 * executor has one thread, queued queries run one at a time in submission order.
 */
package garteto.audioload;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import garteto.model.VideoItem;
import garteto.util.StringUtils;

public class MediaLibrary {
    public Context context;
    public final ExecutorService executor;
    /**
     * Bound to the main looper, so every callback runs on the UI thread wherever the query ran.
     */
    public final Handler mainHandler;

    public final Uri videoUri, imageUri;

    /**
     * Readers look up columns by name with getColumnIndexOrThrow, so every column they read must
     * appear here; the order does not matter.
     */
    public final String[] videoProjection, imageProjection;
    public final String selection;
    public String[] selectionArgs = null;

    public MediaLibrary(Context context) {
        this.context = context;
        executor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 RELATIVE_PATH is added, because readers fetch its index only on those
            // releases.
            videoProjection = new String[]{
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATE_MODIFIED,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.RESOLUTION,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT,
                    MediaStore.Video.Media.MIME_TYPE,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.RELATIVE_PATH
            };
            imageProjection = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.TITLE,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.RELATIVE_PATH
            };
            // From API 29 VOLUME_EXTERNAL spans all shared external volumes; earlier releases use
            // the primary EXTERNAL_CONTENT_URI collections.
            videoUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            imageUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            // From API 29 the folder's own name must equal BUCKET_DISPLAY_NAME. Before that, the
            // argument is matched against the full DATA path, so it acts as a path prefix there.
            // SQLite LIKE ignores ASCII case.
            selection = MediaStore.MediaColumns.BUCKET_DISPLAY_NAME + " = ?";

        } else {
            videoProjection = new String[]{
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATE_MODIFIED,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.RESOLUTION,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT,
                    MediaStore.Video.Media.MIME_TYPE,
                    MediaStore.Video.Media.DATA
            };
            imageProjection = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.TITLE,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.DATA,
            };
            videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            selection = MediaStore.Video.Media.DATA + " Like ?";
        }
    }

    /**
     * Fetches the videos of one folder, newest first by DATE_MODIFIED, on the executor. The
     * callback gets the filtered list on the main thread, or an empty list when the cursor is
     * null.
     */
    @SuppressLint("Recycle")
    public void loadVideos(String folderName, final MediaResultCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Built on the executor thread and handed to the main thread only through the
                // posted Runnable.
                List<VideoItem> videos = new ArrayList<>();
                // Before API 29 the "%" suffix makes the LIKE a prefix match, so "Camera" also
                // matches "Camera2". This writes the shared selectionArgs field from the executor
                // thread. From API 29 the folder's own name is matched, so a full path is cut to
                // its name.
                selectionArgs = new String[]{Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new java.io.File(folderName).getName() : StringUtils.appendSuffix(folderName, "%")};
                Cursor cursor = context.getContentResolver().query(
                        videoUri,
                        videoProjection,
                        selection,
                        selectionArgs,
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
                    // Not read in this method, which takes paths from DATA on every release.
                    int videoRelativePath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RELATIVE_PATH) : 0;

                    while (cursor.moveToNext()) {
                        VideoItem video = new VideoItem();
                        String duration = MediaUtils.formatMillisString(cursor.getString(durationColumn));
                        String durationMillis = cursor.getString(durationColumn);

                        // Keeps rows whose formatted duration has three ':'-separated fields and
                        // whose length in whole seconds is over 1: 1999 ms gives 1 and is dropped,
                        // and 2000 ms gives 2 and is kept. The null check runs before parseInt
                        // because && stops at the first false. parseInt still needs a whole number
                        // within int range.
                        if (duration.split(":").length == 3 && durationMillis != null && Integer.parseInt(durationMillis) / 1000 > 1) {
                            long id = cursor.getLong(idColumn);
                            // The item URI is the collection URI with the row id appended, so id
                            // 42 gives <videoUri>/42.
                            video.uri = ContentUris.withAppendedId(videoUri, id);

                            // DISPLAY_NAME is preferred; TITLE fills in when it is null.
                            if (cursor.getString(displayNameColumn) != null) {
                                video.displayName = cursor.getString(displayNameColumn);
                            } else {
                                video.displayName = cursor.getString(titleColumn);
                            }
                            video.title = cursor.getString(titleColumn);
                            video.width = cursor.getString(widthColumn);
                            video.height = cursor.getString(heightColumn);

                            try {
                                // DATE_MODIFIED is in seconds, so it is scaled to milliseconds (90
                                // becomes 90000) before formatting. A null or non-numeric value
                                // throws NumberFormatException, which is caught as
                                // IllegalArgumentException and leaves dateModified unset.
                                video.dateModified = MediaUtils.formatDateTime(Long.parseLong(cursor.getString(dateModifiedColumn)) * 1000);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                            video.duration = duration;
                            video.resolution = cursor.getString(videoResolutionColumn);

                            try {
                                // size keeps the raw byte count from SIZE.
                                video.size = cursor.getLong(sizeColumn);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                            MediaUtils.formatFileSize(cursor.getLong(sizeColumn), false);
                            cursor.getString(mimeTypeColumn);
                            // path and dataPath hold the full DATA path on every release.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                video.path = cursor.getString(videoDataColumn);
                                video.dataPath = cursor.getString(videoDataColumn);
                            } else {
                                video.path = cursor.getString(videoDataColumn);
                                video.dataPath = cursor.getString(videoDataColumn);
                            }
                            videos.add(video);
                        }
                    }
                    cursor.close();
                }
                // Posted after the cursor is closed, so the callback runs once per call on the
                // main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(videos);
                    }
                });
            }
        });
    }

    /**
     * Receives one list per query on the main thread; the list is empty when nothing matched or
     * the cursor was null.
     */
    public interface MediaResultCallback {
        void onResult(List<VideoItem> videos);
    }
}
