/*
 * Formats millisecond timestamp strings for display and packs six album strings into a new map
 * under fixed keys.
 */
package garteto.audioload;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class AlbumUtils {

    public static String formatTimestamp(String ms) {
        // Long.parseLong throws NumberFormatException on null or non-numeric input; the pattern
        // has no year and uses the default locale and time zone.
        return new SimpleDateFormat("dd/MM HH:mm:ss").format(new Date(Long.parseLong(ms)));
    }

    /**
     * Each call returns a new map, and null arguments are stored as null values.
     */
    public static HashMap<String, String> buildAlbumMap(String albumId, String name, String path, String timestamp, String date, String count) {
        HashMap<String, String> map = new HashMap<>();
        map.put("album_id", albumId);
        map.put("album_name", name);
        map.put("path", path);
        map.put("timestamp", timestamp);
        map.put("date", date);
        map.put("count", count);
        return map;
    }
}
