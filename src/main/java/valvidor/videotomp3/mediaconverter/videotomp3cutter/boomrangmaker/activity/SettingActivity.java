/*
 * Settings screen whose share, feedback, rate, privacy-policy and more-apps views all route clicks
 * into one onClick switch on view id. onCreate reads the installed version name and shows it, or
 * hides the label when the package lookup fails. The feedback entry opens a review dialog with
 * cancel and submit listeners that are given this activity and the dialog. The static
 * sendFeedbackEmail takes this activity and appends the version, device model, OS release, screen
 * size and screen density to the user's text. It gets the screen size and density from
 * updateDeviceInfo, then launches an email chooser.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.audioload.MediaUtils;
import garteto.ads2.ActivityHolder;
import garteto.ads2.FullscreenAdState;
import garteto.ads2.GameActivityLauncher;
import garteto.listener2.DialogDismissListener;
import garteto.listener2.ReviewSubmitListener;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout shareLayout;
    public TextView versionText;
    public LinearLayout feedbackLayout;
    public LinearLayout rateLayout;
    public LinearLayout moreLayout;
    public Toolbar toolbar;
    public TextView privacyPolicyText;
    public PackageInfo packageInfo;
    /**
     * Null if the package lookup failed; string concatenation in sendFeedbackEmail then writes
     * "null" in the version line.
     */
    public String versionName;
    public ActionBar actionBar;
    /**
     * Filled by updateDeviceInfo with text such as "1080 X 2340" and "440 dpi".
     */
    public String screenSize;
    public String screenDensity;
    /**
     * Refreshes the screen details first so the size and density lines are current. To avoid
     * repeating the maker, a model that starts with the manufacturer name (ignoring case) is used
     * alone; otherwise the capitalised manufacturer is prefixed. For example, "acme" with "X100"
     * gives "Acme X100". Any failure, including having no app that can send, is caught and only
     * printed.
     */
    public static void sendFeedbackEmail(SettingActivity settingActivity, String emailBody) {
        try {
            String androidVersion = Build.VERSION.RELEASE;
            settingActivity.updateDeviceInfo();
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String messageText = emailBody +
                    "\n\n\n\n" +
                    " Video To Mp3 Converter - " + settingActivity.versionName +
                    "\n\n" +
                    " Model: " +
                    (model.toLowerCase().startsWith(manufacturer.toLowerCase()) ? settingActivity.capitalizeFirst(model)
                            : settingActivity.capitalizeFirst(manufacturer) + " " + model) +
                    "\nOS: " +
                    ("v" + androidVersion) +
                    "\nScreen size: " +
                    settingActivity.screenSize +
                    "\nScreen density: " +
                    settingActivity.screenDensity;
            // The message/rfc822 type limits the chooser to apps that handle email, and
            // createChooser always shows the picker.
            Intent feedbackIntent = new Intent(Intent.ACTION_SEND);
            feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@studio.example"});
            feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, "Video to mp3 Converter");
            feedbackIntent.putExtra(Intent.EXTRA_TEXT, messageText);
            feedbackIntent.setType("message/rfc822");
            settingActivity.startActivity(Intent.createChooser(feedbackIntent, "Choose an Email client :"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns "" for null or empty text and the text unchanged if it already starts upper case;
     * otherwise only the first character is upper-cased.
     */
    public final String capitalizeFirst(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        char firstChar = text.charAt(0);
        return Character.isUpperCase(firstChar) ? text : Character.toUpperCase(firstChar) + text.substring(1);
    }
    /**
     * Reads the default display's metrics. The dpi is the scale factor times the 160 baseline,
     * truncated; for example, a factor of 2.75 gives 440 dpi.
     */
    public final void updateDeviceInfo() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        String width = String.valueOf(displayMetrics.widthPixels);
        String height = String.valueOf(displayMetrics.heightPixels);
        int density = (int) (displayMetrics.density * DisplayMetrics.DENSITY_DEFAULT);
        screenSize = width+" X "+height;
        screenDensity = density+ " dpi";
    }
    @Override
        public boolean onSupportNavigateUp() {
            onBackPressed();
            return true;
        }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Shares a plain-text recommendation with the store link for this package; any failure
            // is only printed.
            case R.id.linear_share:
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Hey,an Amazing Video to audio app for you!");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            "Let me recommend you Video to Mp3 Converter.\nIt is Completely free!\nDownload it now from Play store:" +
                                    "\n\nhttps://play.google.com/store/apps/details?id="+"valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker"+"\n\n");
                    startActivity(Intent.createChooser(sendIntent, "Share Via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.linear_feedback:
                // The review dialog keeps its content size (wrap width and height), unlike the
                // full-width mix dialog.
                final Dialog starRatingDialog = new Dialog(this);
                starRatingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                starRatingDialog.setContentView(R.layout.dialog_add_review);
                starRatingDialog.setCancelable(true);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                if (starRatingDialog.getWindow() != null) {
                    lp.copyFrom(starRatingDialog.getWindow().getAttributes());
                }
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                final EditText editText = starRatingDialog.findViewById(R.id.et_post);
                // The cancel and submit buttons get listeners that hold this activity and the
                // dialog; the submit listener also holds the text field.
                starRatingDialog.findViewById(R.id.bt_cancel).setOnClickListener(new garteto.listener2.DialogDismissListener(
                        this,starRatingDialog));
                starRatingDialog.findViewById(R.id.bt_submit).setOnClickListener(new garteto.listener2.ReviewSubmitListener(
                        this,editText,starRatingDialog));
                // The dialog is shown only while the activity is not finishing, so no window is
                // attached to an activity that is going away.
                if (!isFinishing()) {
                    starRatingDialog.show();
                    if (starRatingDialog.getWindow() != null) {
                        starRatingDialog.getWindow().setAttributes(lp);
                    }
                }
                break;
            // Opens the policy page in a viewer app; if none can be started, a short toast reports
            // the error.
            case R.id.txt_privacy_policy:
                try {
                    Uri webpage = Uri.parse("http://studio.example/privacy.html");
                    startActivity(new Intent(Intent.ACTION_VIEW, webpage));
                } catch (Exception e) {
                    Toast.makeText(this, "Error getting Privacy Policy", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            // Tries the store app's market scheme first; if no activity handles it, falls back to
            // the web listing, and if that also fails the error is only printed.
            case R.id.linear_rate:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id="+getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Depends on shared ad state. When the url is anything other than "NoUrl" and the
            // request id is 0, a launcher runnable runs on the UI thread of the activity stored in
            // ActivityHolder. Otherwise, the registered listener, if there is one, gets onMoreApps
            // with the current request id.
            case R.id.linear_more:
                if (!FullscreenAdState.getInstance().url.matches("NoUrl") && FullscreenAdState.getInstance().adRequestId == 0) {
                    try {
                        ActivityHolder.getInstance().activity.runOnUiThread(new GameActivityLauncher());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (FullscreenAdState.getInstance().listener != null) {
                        FullscreenAdState.getInstance().listener.onMoreApps(FullscreenAdState.getInstance().adRequestId);
                    }
                }
                break;
        }
    }
    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        MediaUtils.setStatusBarColor(this,"#FAFAFA");
            shareLayout = findViewById(R.id.linear_share);
            versionText = findViewById(R.id.txt_app_version);
            feedbackLayout = findViewById(R.id.linear_feedback);
            rateLayout = findViewById(R.id.linear_rate);
            moreLayout = findViewById(R.id.linear_more);
            toolbar = findViewById(R.id.common_toolbar_constraint);
            privacyPolicyText = findViewById(R.id.txt_privacy_policy);
            setSupportActionBar(toolbar);
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setTitle("Settings");
            }
            // A missing package hides the version label instead of showing "Version null".
            try {
                packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                versionName = packageInfo.versionName;
                versionText.setText("Version " + versionName);
            }catch (PackageManager.NameNotFoundException e){
                versionText.setVisibility(View.GONE);
            }
        shareLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        privacyPolicyText.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
    }
}
