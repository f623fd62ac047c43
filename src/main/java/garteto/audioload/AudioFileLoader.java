/*
 * Queries the system media store for audio in one folder on a background thread and posts the
 * resulting list to the main thread. The constructor picks the projection, collection and
 * selection for the running API level. loadAudioFiles builds a matching argument, so both parts
 * must agree. All loads share one single-thread executor, so they run one at a time in the order
 * they were submitted. Rows are read oldest-modified first, and each kept row becomes an
 * AudioItem. The callback runs on the main looper, and gets an empty list when the query returns
 * no cursor.
 */
package garteto.audioload;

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

import garteto.model.AudioItem;

public class AudioFileLoader {

    public Context context;
    /**
     * One worker thread, so two overlapping loads never query at the same time.
     */
    public final ExecutorService executor;
    public final Handler mainHandler;
    public String[] projection;
    public Uri contentUri;
    public String selection;
    public interface AudioLoadCallback {
        void onAudioFilesLoaded(List<AudioItem> audioFiles);
    }

    public AudioFileLoader(Context context) {
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());

        // Q and later also read RELATIVE_PATH and query the external volume by name; older levels
        // use the legacy external collection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.projection = new String[]{
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DATE_MODIFIED,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.MIME_TYPE,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.RELATIVE_PATH

            };
            this.contentUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            // On Q and later the folder name must equal BUCKET_DISPLAY_NAME. Before Q it is
            // matched against DATA, a full path. So folderPath must fit the running API level.
            this.selection = MediaStore.Audio.Media.BUCKET_DISPLAY_NAME + " = ?";

        } else {
            this.projection = new String[]{
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DATE_MODIFIED,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.MIME_TYPE,
                    MediaStore.Audio.Media.DATA
            };
            this.contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            // Before Q the argument gets a trailing "%", so the LIKE is a prefix match on the full
            // file path. "/sdcard/Music" matches "/sdcard/Music/a.mp3" and files in its
            // subfolders.
            this.selection = MediaStore.Audio.Media.DATA + " Like ?";
        }


    }

    public void loadAudioFiles(String folderPath, AudioLoadCallback callback) {
        executor.execute(() -> {
            List<AudioItem> audioFiles = new ArrayList<>();

            // Same list object as audioFiles, so rows added below are what the callback receives.
            List<AudioItem> finalAudioList = audioFiles;
            Cursor cursor = context.getContentResolver().query(
                    contentUri,
                    projection,
                    selection,
                    // From API 29 the folder's own name is matched exactly, so a full path is cut
                    // to its name. The save helper files audio under Music, not under folderPath.
                    new String[] {Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new java.io.File(folderPath).getName() : folderPath + "%"},
                    MediaStore.Audio.AudioColumns.DATE_MODIFIED + " ASC"
            );

            if (cursor != null) {
                // Column indexes are looked up once, before the loop. A missing column throws out
                // of the task, and then neither close nor the callback runs.
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
                int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
                int displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
                int titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
                int dateModifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED);
                int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
                int mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE);
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                int relativePathColumn;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    relativePathColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.RELATIVE_PATH);
                }

                while (cursor.moveToNext()) {
                    try {
                        // Each row has its own try, so one bad row is skipped without ending the
                        // loop.
                        AudioItem audioItem = new AudioItem();

                        String duration = MediaUtils.formatMillisString(cursor.getString(durationColumn));
                        String timeDuration = cursor.getString(durationColumn);
                        // A row is kept only when the formatted duration has three colon parts and
                        // the raw milliseconds, in whole seconds, exceed 1. So 1999 ms gives 1 and
                        // is dropped, while 2000 ms gives 2 and is kept. A non-numeric value
                        // throws NumberFormatException, which drops the row.
                        if (duration.split(":").length == 3 && timeDuration != null && (Integer.valueOf(timeDuration) / 1000) > 1) {

                            // DISPLAY_NAME falls back to TITLE when null.
                            if (cursor.getString(displayNameColumn) != null) {
                                audioItem.displayName = cursor.getString(displayNameColumn);
                            } else {
                                audioItem.displayName = cursor.getString(titleColumn);
                            }

                            audioItem.title = cursor.getString(titleColumn);

                            try {
                                // DATE_MODIFIED is in seconds and is scaled to milliseconds, so
                                // 600 becomes 600000. NumberFormatException, including for a null
                                // value, is an IllegalArgumentException; it is caught, and
                                // dateModified keeps its default while the row is still added.
                                audioItem.dateModified = MediaUtils.formatDateTime(Long.parseLong(cursor.getString(dateModifiedColumn)) * 1000);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                            audioItem.duration = duration;
                            try {
                                audioItem.size = cursor.getLong(sizeColumn);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }

                            String size = MediaUtils.formatFileSize(cursor.getLong(sizeColumn), false);
                            String mimeType = cursor.getString(mimeTypeColumn);

                            // path and dataPath both hold the DATA column, the file's full path.
                            audioItem.path = cursor.getString(dataColumn);
                            audioItem.dataPath = cursor.getString(dataColumn);

                            audioFiles.add(audioItem);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The cursor is closed once every row has been read.
                cursor.close();
            }
            // The result goes back to the main thread, so the callback may touch views.
            mainHandler.post(() -> callback.onAudioFilesLoaded(finalAudioList));
        });
    }
}
