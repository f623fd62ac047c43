/*
 * Builds SettingActivity after clearing two ad singletons, clicks each settings row and checks the
 * intent the activity recorded, unwrapping chooser intents through chosen. The first test follows
 * the rows in order and drains each started intent before the next click, so every
 * getNextStartedActivity call sees only the latest action. The second test fills the singletons
 * itself before clicking more apps.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garteto.ads2.ActivityHolder;
import garteto.ads2.FullscreenAdState;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SettingActivity;

/**
 * S6: the settings screen, opened the way the home screen opens it, fires each action's intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class SettingsActionsTest {

    static SettingActivity openSettings() {
        Context context = RuntimeEnvironment.getApplication();
        // Both singletons are cleared so no state from an earlier test in the same process reaches
        // this screen.
        FullscreenAdState.instance = null;
        ActivityHolder.instance = null;
        return Robolectric.buildActivity(SettingActivity.class, new Intent(context, SettingActivity.class)).setup().get();
    }

    static Intent chosen(Intent chooser) {
        // Share and mail go through a chooser; the real intent is the one wrapped in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void eachSettingFiresItsIntent() {
        SettingActivity settings = openSettings();
        ShadowActivity shadow = shadowOf(settings);
        String pkg = settings.getPackageName();
        assertEquals("Version 33", ((TextView) settings.findViewById(R.id.txt_app_version)).getText().toString());

        settings.findViewById(R.id.linear_share).performClick();
        Intent share = chosen(shadow.getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text must contain a store details link for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + pkg));

        settings.findViewById(R.id.linear_rate).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + pkg, rate.getDataString());

        settings.findViewById(R.id.txt_privacy_policy).performClick();
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Only the end of the privacy link is checked, so the host may change.
        assertTrue(privacy.getDataString().endsWith("/privacy.html"));

        // Feedback: the review dialog refuses blank text, then mails the review with device info.
        settings.findViewById(R.id.linear_feedback).performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        assertTrue(review.isShowing());
        review.findViewById(R.id.bt_submit).performClick();
        // Blank text gets a toast while the dialog stays open and nothing starts.
        assertEquals("Please fill review text", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isShowing());
        assertNull(shadow.getNextStartedActivity());
        ((EditText) review.findViewById(R.id.et_post)).setText("Works well");
        review.findViewById(R.id.bt_submit).performClick();
        // Valid text closes the dialog before the mail chooser starts.
        assertFalse(review.isShowing());
        Intent mail = chosen(shadow.getNextStartedActivity());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("contact@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.startsWith("Works well"));
        // The body begins with the typed review, followed by device lines such as model and screen
        // density.
        assertTrue(body.contains("Model: ") && body.contains("Screen density: "));

        // More apps: the house-ad server gave no page (offline), so nothing opens.
        settings.findViewById(R.id.linear_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the singletons cleared, no page address is known, so the click starts nothing.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void moreAppsOpensHouseAdScreenOnceAPageIsKnown() {
        SettingActivity settings = openSettings();
        // The holder needs the current activity before more apps can start the ad screen from it.
        ActivityHolder.getInstance().activity = settings;
        // A known page address and a request id make the click open the screen instead of doing
        // nothing.
        FullscreenAdState.getInstance().url = "http://127.0.0.1/more-apps";
        FullscreenAdState.getInstance().adRequestId = 0;

        settings.findViewById(R.id.linear_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals("com.sdk.gameadzone.GameADzoneActivity", started.getComponent().getClassName());
        // Opening the screen also records an adType of 1 on the holder.
        assertEquals(1, ActivityHolder.getInstance().adType);
    }
}
