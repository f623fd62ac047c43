package garteto.core;

/**
 * Visibility callbacks; both take no arguments and return nothing.
 */
public interface UiCallbacks {
    void onShow();
    void onHide();
}
