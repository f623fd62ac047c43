package garteto.ads;

import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public final class TrimmedStringResolver extends StringTransform {
    /** Merges the ','-separated items of current and value, each item kept once, in order. */
    @Override
    public final String transform(String current, String value) {
        if (current == null) {
            return value;
        }
        Set<String> items = new LinkedHashSet<>();
        for (String item : TextUtils.split(current + "," + value, ",")) {
            if (!item.isEmpty()) {
                items.add(item);
            }
        }
        return TextUtils.join(",", items);
    }
}
