/*
 * Fills a table, sized by the number of view types, that turns a view type ordinal into a case
 * number.
 */
package garteto.ads;

public final class ViewTypeOrdinals {
    // Maps view type ordinals to switch case indexes.
    public static final int[] ORDINALS = new int[AdViewTypes.ViewType.allValues().length];

    static {
        // Ordinals 3, 4, 2, 5, 6, 0, 1 get cases 1 to 7 in that order; for example ordinal 2 maps
        // to 3, and any unset slot stays 0.
        try {
            ORDINALS[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
