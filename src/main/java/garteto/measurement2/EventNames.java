package garteto.measurement2;

/** The engine's own event names (codes) and the public names they stand for (labels), pair by pair. */
public final class EventNames {
    public static final String[] codes = {"_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_ab", "_cd", "_ae", "_ui", "_ug", "_au", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no", "_nr", "_ou", "_s", "_e", "_ai", "_vs", "_ep", "_cmp"};
    public static final String[] labels = {"ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure", "app_background", "app_clear_data", "app_exception", "app_remove", "app_upgrade", "app_update", "error", "first_open", "first_visit", "in_app_purchase", "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update", "session_start", "user_engagement", "ad_impression", "screen_view", "ga_extra_parameter", "firebase_campaign"};
}
