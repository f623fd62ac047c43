package garteto.ads;

/**
 * Told when the user touches or clicks the ad web view.
 */
public interface PromptAction {
    void perform();
}
