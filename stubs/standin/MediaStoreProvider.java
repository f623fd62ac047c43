// Stand-in for Android's MediaStore provider (authority "media"), which Robolectric does not have.
// It lists the video, audio and image files under one folder (MediaStoreProvider.folder, every
// subfolder included) as the rows of content://media/<volume>/{video,audio,images}/media, with
// the columns the app's queries read; durations and sizes come from ffprobe. It takes inserts
// (a pending row and an empty file under folder/relative_path, named like MediaStore does from
// the display name and mime type), writes through openFile, updates (is_pending 0 publishes the
// row) and deletes of rows (with their files, as MediaStore does). Collection queries leave pending rows out.
// Registered by the test runner, e.g. Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
    /** The folder whose media files are listed and where inserted files are written. */
    public static File folder;

    static final List<String> VIDEO = Arrays.asList("mp4", "mkv", "3gp", "webm", "avi", "mov");
    static final List<String> AUDIO = Arrays.asList("mp3", "aac", "m4a", "wav", "ogg", "flac", "wma", "amr");
    static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");
    static final String[] COLUMNS = {"_id", "_display_name", "title", "duration", "width", "height", "resolution",
            "date_modified", "date_added", "_size", "mime_type", "_data", "relative_path", "bucket_display_name",
            "bucket_id", "is_pending", "artist", "album", "owner_package_name"};

    /** Rows by id; a row's file is its _data. */
    final Map<Long, ContentValues> rows = new LinkedHashMap<>();
    final Map<String, Long> idByPath = new HashMap<>();
    final Map<String, String[]> probed = new HashMap<>();
    long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        scan();
        String kind = kind(uri);
        List<ContentValues> found = new ArrayList<>();
        Long id = id(uri);
        for (Map.Entry<Long, ContentValues> row : rows.entrySet()) {
            ContentValues values = row.getValue();
            // A by-id URI returns the row whatever collection the URI names, and the selection is
            // not applied; MediaStore looks the id up in that collection's table and also applies
            // the selection.
            if (id != null) {
                if (row.getKey().equals(id)) found.add(values);
            } else if ((kind == null || kind.equals(kindOf(values.getAsString("_data"), values.getAsString("mime_type"))))
                    && !Integer.valueOf(1).equals(values.getAsInteger("is_pending"))
                    && matches(values, selection, selectionArgs)) {
                found.add(values);
            }
        }
        sort(found, sortOrder);
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues values : found) {
            Object[] out = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // A projected column the row does not hold comes back as null here, whereas
                // MediaStore rejects an unknown column with an exception.
                out[i] = values.get(columns[i]);
            }
            cursor.addRow(out);
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        scan();
        ContentValues row = new ContentValues(values);
        String path = row.getAsString("_data");
        if (path == null) {
            String name = row.getAsString("_display_name");
            String extension = extensionOf(row.getAsString("mime_type"));
            if (extension != null && !name.toLowerCase(Locale.US).endsWith("." + extension)) {
                name = name + "." + extension;
            }
            String relative = row.getAsString("relative_path");
            File dir = relative != null ? new File(folder, relative) : folder;
            dir.mkdirs();
            File file = new File(dir, name);
            try {
                // If a file of that name already exists, it is reused as it is; MediaStore instead
                // gives the new item a unique name.
                file.createNewFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            path = file.getAbsolutePath();
            row.put("_data", path);
        }
        long id = nextId++;
        fill(row, id, new File(path));
        rows.put(id, row);
        idByPath.put(path, id);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = 0;
        Long id = id(uri);
        for (Map.Entry<Long, ContentValues> row : rows.entrySet()) {
            // The collection named in the URI does not limit which rows are updated here, nor
            // which are deleted below; in MediaStore each collection reaches only its own table.
            if ((id == null || row.getKey().equals(id)) && matches(row.getValue(), selection, selectionArgs)) {
                row.getValue().putAll(values);
                probed.remove(row.getValue().getAsString("_data"));
                fill(row.getValue(), row.getKey(), new File(row.getValue().getAsString("_data")));
                count++;
            }
        }
        return count;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        Long id = id(uri);
        for (Long key : new ArrayList<>(rows.keySet())) {
            ContentValues values = rows.get(key);
            if ((id == null || key.equals(id)) && matches(values, selection, selectionArgs)) {
                rows.remove(key);
                idByPath.remove(values.getAsString("_data"));
                new File(values.getAsString("_data")).delete();
                count++;
            }
        }
        return count;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues values = rows.get(id(uri));
        if (values == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(values.getAsString("_data")), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        ContentValues values = rows.get(id(uri));
        return values != null ? values.getAsString("mime_type") : null;
    }

    /** Adds a row for each media file under folder that has none yet, and refreshes sizes. */
    void scan() {
        if (folder == null) {
            return;
        }
        List<File> files = new ArrayList<>();
        collect(folder, files);
        for (File file : files) {
            String path = file.getAbsolutePath();
            if (!idByPath.containsKey(path) && kindOf(path, null) != null) {
                long id = nextId++;
                ContentValues row = new ContentValues();
                row.put("_data", path);
                row.put("_display_name", file.getName());
                row.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
                String relative = folder.toURI().relativize(file.getParentFile().toURI()).getPath();
                row.put("relative_path", relative);
                row.put("is_pending", 0);
                fill(row, id, file);
                rows.put(id, row);
                idByPath.put(path, id);
            }
        }
        for (Map.Entry<Long, ContentValues> row : rows.entrySet()) {
            File file = new File(row.getValue().getAsString("_data"));
            if (row.getValue().getAsLong("_size") == null || row.getValue().getAsLong("_size") != file.length()) {
                probed.remove(file.getAbsolutePath());
                fill(row.getValue(), row.getKey(), file);
            }
        }
    }

    static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) collect(child, out);
            else out.add(child);
        }
    }

    /** Sets the columns that follow from the file: id, size, dates, mime, duration and frame size. */
    void fill(ContentValues row, long id, File file) {
        row.put("_id", id);
        row.put("_size", file.length());
        row.put("date_modified", file.lastModified() / 1000);
        // date_added is the file's modification time here, whereas MediaStore records when the
        // item was added.
        row.put("date_added", file.lastModified() / 1000);
        row.put("bucket_display_name", file.getParentFile().getName());
        row.put("bucket_id", file.getParentFile().getAbsolutePath().hashCode());
        if (row.getAsString("mime_type") == null) {
            row.put("mime_type", mimeOf(file.getName()));
        }
        if (row.getAsString("title") == null) {
            row.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        }
        String[] info = probe(file);
        row.put("duration", info[0]);
        row.put("width", info[1]);
        row.put("height", info[2]);
        row.put("resolution", info[1] != null ? info[1] + "x" + info[2] : null);
    }

    /** Duration in ms and the first video stream's width and height, from ffprobe. */
    String[] probe(File file) {
        String path = file.getAbsolutePath();
        String[] cached = probed.get(path);
        if (cached != null) return cached;
        String[] info = new String[3];
        if (file.length() > 0) {
            try {
                Process process = new ProcessBuilder("ffprobe", "-v", "error", "-print_format", "json", "-show_format",
                        "-show_streams", path).redirectErrorStream(false).start();
                String json = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                process.waitFor();
                JSONObject result = new JSONObject(json);
                JSONObject format = result.optJSONObject("format");
                if (format != null && format.has("duration")) {
                    info[0] = String.valueOf(Math.round(format.getDouble("duration") * 1000));
                }
                JSONArray streams = result.optJSONArray("streams");
                for (int i = 0; streams != null && i < streams.length(); i++) {
                    JSONObject stream = streams.getJSONObject(i);
                    if ("video".equals(stream.optString("codec_type")) && info[1] == null) {
                        info[1] = String.valueOf(stream.optInt("width"));
                        info[2] = String.valueOf(stream.optInt("height"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            probed.put(path, info);
        }
        return info;
    }

    /** Handles the selections the app writes: "col=?" and "col like ?" (with % wildcards), joined by AND. */
    static boolean matches(ContentValues values, String selection, String[] args) {
        if (selection == null || selection.trim().isEmpty()) return true;
        // Only terms joined by AND are understood, with no OR, parentheses or other operators,
        // whereas MediaStore passes the whole selection to SQLite.
        String[] parts = selection.split("(?i)\\s+and\\s+");
        int arg = 0;
        for (String part : parts) {
            // "column IS NOT NULL" (the image picker's query)
            if (part.trim().toUpperCase(Locale.US).endsWith(" IS NOT NULL")) {
                if (values.get(part.trim().split("\\s+")[0]) == null) return false;
                continue;
            }
            String[] likeParts = part.split("(?i)\\s+like\\s+");
            boolean like = likeParts.length == 2;
            String[] sides = like ? likeParts : part.split("=");
            String column = sides[0].trim();
            String wanted = sides[1].trim().equals("?") ? args[arg++] : sides[1].trim().replace("'", "");
            Object actual = values.get(column);
            String value = actual == null ? "" : String.valueOf(actual);
            if (like) {
                String regex = ("\\Q" + wanted + "\\E").replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
                if (!java.util.regex.Pattern.compile(regex, java.util.regex.Pattern.CASE_INSENSITIVE).matcher(value).matches()) return false;
            } else if (!value.equals(wanted)) {
                return false;
            }
        }
        return true;
    }

    static void sort(List<ContentValues> found, String sortOrder) {
        if (sortOrder == null || sortOrder.trim().isEmpty()) return;
        // Only the first column of the sort order and the word after it are used, whereas
        // MediaStore passes the whole ORDER BY, with every term, to SQLite.
        String[] parts = sortOrder.trim().split("\\s+");
        String column = parts[0];
        boolean descending = parts.length > 1 && parts[1].equalsIgnoreCase("DESC");
        Comparator<ContentValues> comparator = (a, b) -> {
            Object x = a.get(column), y = b.get(column);
            if (x instanceof Number && y instanceof Number) {
                return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
            }
            return String.valueOf(x).compareToIgnoreCase(String.valueOf(y));
        };
        found.sort(descending ? comparator.reversed() : comparator);
    }

    static Long id(Uri uri) {
        try {
            return Long.parseLong(uri.getLastPathSegment());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** "video", "audio" or "images" from a URI such as content://media/external/audio/media[/id]. */
    static String kind(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() > 1 && Arrays.asList("video", "audio", "images").contains(segments.get(1)) ? segments.get(1) : null;
    }

    static String kindOf(String path, String mime) {
        if (mime != null) {
            if (mime.startsWith("video/")) return "video";
            if (mime.startsWith("audio/")) return "audio";
            if (mime.startsWith("image/")) return "images";
        }
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        if (VIDEO.contains(extension)) return "video";
        if (AUDIO.contains(extension)) return "audio";
        if (IMAGES.contains(extension)) return "images";
        return null;
    }

    static String mimeOf(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        switch (extension) {
            case "mp3": return "audio/mpeg";
            case "m4a": return "audio/mp4";
            case "wav": return "audio/x-wav";
            case "wma": return "audio/x-ms-wma";
            case "jpg": return "image/jpeg";
            case "mkv": return "video/x-matroska";
            case "3gp": return "video/3gpp";
            case "mov": return "video/quicktime";
            case "avi": return "video/x-msvideo";
            default:
                String kind = kindOf(name, null);
                return kind == null ? null : (kind.equals("images") ? "image" : kind) + "/" + extension;
        }
    }

    static String extensionOf(String mime) {
        if (mime == null) return null;
        switch (mime) {
            case "audio/mpeg": return "mp3";
            case "audio/x-wav": case "audio/wav": return "wav";
            case "audio/mp4": return "m4a";
            case "image/jpeg": return "jpg";
            default: return mime.substring(mime.indexOf('/') + 1);
        }
    }
}
