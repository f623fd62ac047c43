/*
 * Looks up genre, title, artist and album for one audio file path through the MediaStore content
 * resolver. The constructor seeds title from the file's base name and picks the genre collection
 * URI for the running release. It then calls loadMetadata once and discards any exception, so
 * fields keep whatever was set before a failure. loadMetadata maps genre ids to names, checks each
 * genre's members for the path, then reads the media row for the path.
 */
package garteto.audioload;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.HashMap;
import java.util.Map;

public class AudioMetadataLoader {

    public Activity activity = null;

    // Initialized via constructor
    public String path = "";

    // Initialized via metadata
    public String title = "";
    public String artist = "";
    public String album = "";
    public String genre = "";
    public Uri contentUri;
    public String dataColumn;

    public AudioMetadataLoader(Activity activity, String path) {
        this.activity = activity;
        this.path = path;

        // Set before the query so a failed lookup still leaves a title; this call is outside the
        // try, so a path without a '.' after its last '/' throws from the constructor.
        title = getBaseName(path);

        // From API 29 the genre collection is taken from the external volume; all releases match
        // the path against the DATA file path column.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentUri = MediaStore.Audio.Genres.getContentUri(MediaStore.VOLUME_EXTERNAL);
            dataColumn = MediaStore.MediaColumns.DATA;
        } else {
            contentUri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
            dataColumn = MediaStore.MediaColumns.DATA;
        }

        try {
            loadMetadata();
        } catch (Exception e) {
        }

    }

    public final void loadMetadata() {
        /* Extracting Genre */
        Map<String, String> GenreMap = new HashMap<String, String>();
        Cursor cursor = activity.getContentResolver().query(
                contentUri,
                new String[]{MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME}, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // A genre id seen twice keeps the name from its last row.
            GenreMap.put(cursor.getString(0), cursor.getString(1));
            cursor.moveToNext();
        }
        cursor.close();

        // Reset so a path that is in no genre ends with an empty genre. The first genre whose
        // members match the path wins; if several match, HashMap iteration order decides which.
        genre = "";
        for (String GenreMapKey : GenreMap.keySet()) {
            // One genre's members are addressed as <genre collection>/<id>/members. With no '%' or
            // '_' in path, LIKE compares the whole DATA value, ignoring ASCII case.
            Cursor cursor_genre = activity.getContentResolver().query(
                    Uri.parse(contentUri.toString() + "/" + GenreMapKey + "/members"),
                    new String[]{dataColumn}, dataColumn + " LIKE ?", new String[]{path}, null);
            if (cursor_genre.getCount() != 0) {
                genre = GenreMap.get(GenreMapKey);
                cursor_genre.close();
                break;
            }
            cursor_genre.close();
        }

        Uri audioContentUri = MediaStore.Audio.Media.getContentUriForPath(path);
        cursor = activity.getContentResolver().query(
                audioContentUri,
                new String[]{
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM,
                        MediaStore.Audio.Media.YEAR,
                        dataColumn
                }, dataColumn + " LIKE ?", new String[]{path}, null);

        // With no media row, title falls back to the base name and artist and album become empty
        // strings, while genre keeps the value found above.
        if (cursor.getCount() == 0) {
            title = getBaseName(path);
            artist = "";
            album = "";
            cursor.close();
            return;
        }

        cursor.moveToFirst();

        title = getStringOrNull(cursor, MediaStore.Audio.AudioColumns.TITLE);
        if (title == null || title.length() == 0)
            title = getBaseName(path);

        // Unlike the no-row case, a missing or empty artist or album is stored as null here, not
        // as an empty string.
        artist = getStringOrNull(cursor, MediaStore.Audio.AudioColumns.ARTIST);
        album = getStringOrNull(cursor, MediaStore.Audio.AudioColumns.ALBUM);

        Integer year = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.YEAR));
        if (year != null)
            year.intValue();

        cursor.close();
    }

    /**
     * Returns the column's string, or null when it is null or empty; getColumnIndexOrThrow throws
     * IllegalArgumentException if the column is not in the cursor's projection.
     */
    public final String getStringOrNull(Cursor cursor, String columnId) {
        int columnIndex = cursor.getColumnIndexOrThrow(columnId);
        String value = cursor.getString(columnIndex);
        if (value != null && value.length() > 0)
            return value;
        return null;
    }

    /**
     * Takes the text between the last '/' and the last '.': "/sdcard/Music/song.mp3" gives "song",
     * and "/a/x.y.mp3" gives "x.y".
     */
    public final String getBaseName(String path) {
        return path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
    }
}
