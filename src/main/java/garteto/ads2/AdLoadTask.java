/*
 * Runnable that posts two UI-thread tasks in order, first one for the shared RectangleAdHolder and
 * then one for the shared RectangleAdState.
 */
package garteto.ads2;

public class AdLoadTask implements Runnable {
    public AdLoadTask(RectangleAdState rectangleAdState) {
    }

    @Override
    public void run() {
        RectangleAdHolder holder = RectangleAdHolder.getInstance();
        ActivityHolder.getInstance().activity.runOnUiThread(new RectangleAdHolderTask(holder));
        RectangleAdState state = RectangleAdState.getInstance();
        ActivityHolder.getInstance().activity.runOnUiThread(new RectangleAdStateTask(state));
    }
}
