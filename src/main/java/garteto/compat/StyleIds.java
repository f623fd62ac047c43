/*
 * Holds fixed int identifiers for notification text appearances, notification action widgets and a
 * coordinator layout style, as compile-time constants that the Java compiler copies into every
 * class that reads them.
 */
package garteto.compat;

public final class StyleIds {
    public static final int TextAppearance_Compat_Notification = 2131886409;
    public static final int TextAppearance_Compat_Notification_Info = 2131886410;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131886412;
    public static final int TextAppearance_Compat_Notification_Time = 2131886415;
    public static final int TextAppearance_Compat_Notification_Title = 2131886417;
    public static final int Widget_Compat_NotificationActionContainer = 2131886593;
    public static final int Widget_Compat_NotificationActionText = 2131886594;
    public static final int Widget_Support_CoordinatorLayout = 2131886641;
}
