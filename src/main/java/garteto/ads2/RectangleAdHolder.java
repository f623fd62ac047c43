package garteto.ads2;

import java.util.HashMap;

/**
 * Extra headers sent with the next rectangle request (ad units that failed to fill before).
 */
public class RectangleAdHolder {
    public static RectangleAdHolder instance;
    public HashMap<String, String> failedUrls = new HashMap<>();

    public static RectangleAdHolder getInstance() {
        if (instance == null) {
            instance = new RectangleAdHolder();
        }
        return instance;
    }
}
