/*
 * Runs when the splash screen's remote config fetch completes. On success it stores the native ad
 * style and reads the update JSON. If a normal or force update flag is set with a version above
 * this build, it shows the update dialog and stops there. In every other case, including a failed
 * fetch, empty data, missing keys or a JSON error, it opens the main screen after the delay.
 */
package garteto.listener2;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SplashScreen;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.utils.GL2JNILib;

import garteto.audioload.AdHelper;
import garteto.tasks.CompleteListener;
import garteto.tasks.Task;

import org.json.JSONObject;

public class UpdateCheckCallback implements CompleteListener<Boolean>
{
    public final SplashScreen screen;

    public UpdateCheckCallback(SplashScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public void onComplete(Task<Boolean> task)
    {
        // When the task did not succeed, the config is not read and the splash continues.
        if (task.isSuccessful()) {
            try {
                AdHelper.nativeAdStyle = this.screen.remoteConfig.getString(GL2JNILib.getFireBaseNativeAdData());
                String updateData = this.screen.remoteConfig.getString(GL2JNILib.getFireBaseUpdateAppData());
                // An empty value means no update data, so the check goes straight to the main
                // screen.
                if (!updateData.equals("")) {
                    JSONObject jsonObject = new JSONObject(updateData);
                    // One true flag is enough to go on; the version test below decides whether to
                    // prompt. Example: the normal flag is true with version 33 and the force flag
                    // is false, so neither passes and the main screen opens.
                    if ((jsonObject.has("NORMAL_UPDATE_FLAG") && jsonObject.getBoolean("NORMAL_UPDATE_FLAG"))||(jsonObject.has("FORCE_UPDATE_FLAG") && jsonObject.getBoolean("FORCE_UPDATE_FLAG"))) {
                        // an update is offered only when the remote version is newer than this build (33)
                        boolean normalUpdateFlag = jsonObject.optBoolean("NORMAL_UPDATE_FLAG") && 33 < jsonObject.getInt("NORMAL_UPDATE_VERSION");
                        // A set flag with a missing version key makes getInt throw, which ends in
                        // the catch and the main screen.
                        boolean forceUpdateFlag = jsonObject.optBoolean("FORCE_UPDATE_FLAG") && 33 < jsonObject.getInt("FORCE_UPDATE_VERSION");
                        if (normalUpdateFlag || forceUpdateFlag) {
                            // Title, message and link are required once a prompt is due; a missing
                            // one throws and the main screen opens instead.
                            String title = jsonObject.getString("VERSION_TITLE");
                            String message = jsonObject.getString("VERSION_MESSAGE");
                            String url = jsonObject.getString("DOWNLOAD_URL");
                            // The force result is passed separately, so a normal-only update gives
                            // a non-forced dialog.
                            SplashScreen.showUpdateDialog(this.screen, title, message, forceUpdateFlag, url);
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SplashScreen.openMainDelayed(this.screen);
    }
}
