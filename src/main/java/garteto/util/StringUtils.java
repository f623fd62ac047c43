package garteto.util;

import java.util.regex.Pattern;

public class StringUtils
{
    static {
        Pattern.compile("\\$\\{(.*?)\\}");
    }
    
    /**
     * True for null, empty or whitespace-only input, e.g. "  ".
     */
    public static boolean isBlank(final String s) {
        return s == null || s.trim().isEmpty();
    }
}
