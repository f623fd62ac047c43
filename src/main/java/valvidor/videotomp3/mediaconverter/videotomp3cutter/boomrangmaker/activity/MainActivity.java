/*
 * Home screen of the media tool: it shows a banner, may open a store page or a full-screen ad at
 * launch, requests a native ad, and routes every feature tile to one click handler. A click is
 * debounced and stored in lastClickedview, and on API 23+ read-storage permission is requested
 * first. The stored view is then opened by openFeature from onRequestPermissionsResult, or from
 * onActivityResult after the user returns from the app settings screen. openFeature maps the view
 * id to a target activity plus a boolean extra naming the mode, and often follows it with an
 * interstitial attempt. Back either ends the process or toggles an exit panel, depending on
 * isExit.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.App;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.adloader.AdLoader;
import garteto.adloader.AdOptions;
import androidx.core.app.ActivityCompat;
import garteto.audioload.AdHelper;
import garteto.audioload.MediaUtils;
import garteto.ads.AdLoaderBuilder;
import garteto.ads.AdLoaderHolder;
import garteto.ads.AdapterCreator;
import garteto.ads.IAdLoaderBuilder;
import garteto.ads.AdOptionsWrapper;
import garteto.ads.AdRequestBuilder2;
import garteto.ads.AdRequestParams2;
import garteto.ads.AdRequestState;
import garteto.ads.ConfigParcel;
import garteto.ads.DelegatingListener;
import garteto.ads.ListenerProxy;
import garteto.ads.ServiceLocator;
import garteto.ads2.AdConfigState;
import garteto.ads2.AdFlags;
import garteto.ads2.InterstitialController;
import garteto.nativead2.Metric;
import garteto.nativead2.NativeAdOptions;
import androidx.core.content.PermissionChecker;
import garteto.listener2.MainAdCallback;
import garteto.listener2.MainAdLoadedListener;
import garteto.util.Preconditions;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView txtCompress, exitText, txtCreationLabel;
    /**
     * lastClickedview keeps the view of the latest accepted click, because the permission result
     * arrives later in a callback that must reopen that same feature.
     */
    public View exitViewAd, lastClickedview;
    public LinearLayout linAdsButton, linLinear;
    public ImageView ivSettings, ivMyCreation, ivVideoConverter, ivVideoCutter, ivAudioCutter, ivAudioSplit,
            ivAudioBitrate, ivAudioFormat, ivAudioMerge, ivMuteVideo, ivMotionVideo, ivAddAudot,
            ivIvAudioSpeed, ivCropVideo, ivBoomerang, ivAudioMix,
            ivGracAnimation, ivGifToVideo, ivGif, ivRotateVideo, ivAddText,
            ivAudioAutoTune, ivBlur, ivMirrorVideo, ivSlideShow;
    public ConstraintLayout exitLayout;
    /**
     * Uptime in milliseconds of the last accepted click, from SystemClock.elapsedRealtime; onClick
     * drops any click that comes less than 200 ms after it.
     */
    public long lastClickTime = 0;
    /**
     * Chooses the back behaviour: false ends the process at once, true shows or hides the exit
     * panel instead.
     */
    public boolean isExit = false;
    public Metric adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FrameLayout frameLayout = findViewById(R.id.adFrameLayout);
        // The banner is placed into adFrameLayout before the other views are looked up.
        AdHelper.showBanner(this, frameLayout);

        //Keep the screen on while this activity is shown
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The status bar colour is passed as a hex string to MediaUtils.
        MediaUtils.setStatusBarColor(this, "#FAFAFA");

        // A non-empty MediaUtils.blankText is used as a package id, and that id's store details
        // page is opened. The store-app URI is tried first, and the web page only on
        // ActivityNotFoundException; a failure of the web page is printed and does not stop
        // onCreate.
        if (MediaUtils.blankText != null && !MediaUtils.blankText.isEmpty()) {
            String gotoStoreApp = MediaUtils.blankText;
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + gotoStoreApp)));
            } catch (android.content.ActivityNotFoundException anfe) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + gotoStoreApp)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Resetting to empty means the page opens once per value, and it lets the empty check
            // further down pass.
            MediaUtils.blankText = "";
        }

        //Add Boolean value inside Preferences to check whether it is first time launch or not
        if (!App.preferences.getBoolean("FirstTimeLaunch", false)) {
            // commit writes the flag synchronously, so the read just below already sees true.
            App.preferencesEditor.putBoolean("FirstTimeLaunch", true).commit();
        }

        // The flag was set just above, so the second condition always holds here. The full-screen
        // ad therefore depends only on blankText being empty and AdConfigState being enabled,
        // which means no ad on a launch that just opened the store page.
        if (MediaUtils.blankText.isEmpty() && App.preferences.getBoolean("FirstTimeLaunch", false)) {

            // showing fullscreen ad

            if (AdConfigState.getInstance().enabled) {
                InterstitialController.instance.show();
            }
        }

        //initialize all views
        txtCompress = findViewById(R.id.txt_compress);
        linAdsButton = findViewById(R.id.linear_ads);
        ivSettings = findViewById(R.id.iv_settings);
        ivMyCreation = findViewById(R.id.iv_myCreation);
        txtCreationLabel = findViewById(R.id.txt_creation_label);
        exitLayout = findViewById(R.id.exitConst);
        exitViewAd = findViewById(R.id.viewAds);
        exitText = findViewById(R.id.exitText);
        linLinear = findViewById(R.id.linAds);
        ivVideoConverter = findViewById(R.id.iv_video_converter);
        ivVideoCutter = findViewById(R.id.iv_video_cutter);
        ivAudioCutter = findViewById(R.id.iv_audio_cutter);
        ivAudioFormat = findViewById(R.id.iv_audioFormat);
        ivAudioMix = findViewById(R.id.iv_audioMix);
        ivAudioBitrate = findViewById(R.id.iv_audioBitrate);
        ivAudioSplit = findViewById(R.id.iv_audioSplit);
        ivIvAudioSpeed = findViewById(R.id.iv_audioSpeed);
        ivAudioMerge = findViewById(R.id.iv_audioMerge);
        ivMuteVideo = findViewById(R.id.iv_muteVideo);
        ivMotionVideo = findViewById(R.id.iv_motionVideo);
        ivGif = findViewById(R.id.iv_Gif);
        ivMirrorVideo = findViewById(R.id.iv_mirrorVideo);
        ivAddAudot = findViewById(R.id.iv_resizeVideo);
        ivRotateVideo = findViewById(R.id.iv_rotateVideo);
        ivCropVideo = findViewById(R.id.iv_cropVideo);
        ivBoomerang = findViewById(R.id.iv_mergeVideo);
        ivGracAnimation = findViewById(R.id.iv_boomerang);
        ivBlur = findViewById(R.id.iv_blurMask);
        ivAudioAutoTune = findViewById(R.id.iv_add_audio);
        ivAddText = findViewById(R.id.iv_addText);
        ivGifToVideo = findViewById(R.id.iv_gifToVideo);
        ivSlideShow = findViewById(R.id.iv_slideShow);

        // When AdFlags.adEnabled is set, AdFlags.adType replaces the shared native unit id before
        // it is read. Otherwise the id already in AdHelper.nativeAdUnitId is used.
        if (AdFlags.adEnabled) {
            AdHelper.nativeAdUnitId = AdFlags.adType;
        }
        String admobUnitId = AdHelper.nativeAdUnitId;

        Context context = MainActivity.this;

        Preconditions.checkNotNull(context, "context cannot be null");

        // The holder comes from the shared ServiceLocator and must be set before this screen is
        // created; if it is null, onCreate throws NullPointerException and the activity does not
        // start.
        AdLoaderHolder adLoaderHolder = ServiceLocator.instance.config;
        AdapterCreator adapterCreator = new AdapterCreator();
        if (adLoaderHolder == null) {
            throw new NullPointerException();
        }

        // The builder is created for this context and unit id and then cast to IAdLoaderBuilder;
        // the listeners and options below are all registered on this one object.
        IAdLoaderBuilder adLoaderBuilder = (IAdLoaderBuilder) new AdLoaderBuilder(
                adLoaderHolder, context, admobUnitId, adapterCreator).build(context, false);

        MainAdLoadedListener adLoadedListener = new MainAdLoadedListener(MainActivity.this);

        // Each registration below catches RemoteException and only logs it, so a failed ad setup
        // step never stops the screen from being built.
        try {
            // The loaded listener gets this activity and is wrapped in a ListenerProxy before
            // registration.
            ListenerProxy listenerProxy = new ListenerProxy(adLoadedListener);
            adLoaderBuilder.setRequestListener(listenerProxy);
        } catch (RemoteException e) {
            Preconditions.logError("Failed to add google native ad listener", e);
        }

        AdOptions.Builder adOptionsBuilder = new AdOptions.Builder();
        // The native video options are set to start with sound on.
        adOptionsBuilder.startMuted = false;
        AdOptions adOptions = new AdOptions(adOptionsBuilder, null);

        NativeAdOptions.NativeAdOptionsBuilder nativeAdOptionsBuilder = new NativeAdOptions.NativeAdOptionsBuilder();
        nativeAdOptionsBuilder.videoOptions = adOptions;
        NativeAdOptions nativeOptions = nativeAdOptionsBuilder.build();

        try {
            // ConfigParcel is built positionally. The first and third arguments are fixed
            // constants, and the others are copied from nativeOptions; video options are wrapped
            // in AdOptionsWrapper only when present, otherwise null is passed.
            adLoaderBuilder.setAdListener(
                    new ConfigParcel(
                            4,
                            nativeOptions.returnUrls,
                            -1,
                            nativeOptions.requestMultipleImages,
                            nativeOptions.adChoicesPlacement,
                            nativeOptions.videoOptions != null ? new AdOptionsWrapper(nativeOptions.videoOptions) : null,
                            nativeOptions.requestCustomMuteThisAd,
                            nativeOptions.imageOrientation));

        } catch (RemoteException e) {
            Preconditions.logError("Failed to specify native ad options", e);
        }

        MainAdCallback rewardedAdCallback = new MainAdCallback(MainActivity.this);

        try {
            DelegatingListener delegatingListener = new DelegatingListener(rewardedAdCallback);
            // The callback also holds this activity and is wrapped in a DelegatingListener.
            adLoaderBuilder.setRewardedListener(delegatingListener);
        } catch (RemoteException e) {
            Preconditions.logError("Failed to set AdListener.", e);
        }

        // adLoader stays null if getResponseInfo throws, and the load below is then skipped
        // instead of failing.
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(context, adLoaderBuilder.getResponseInfo());
        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to build AdLoader.", e);
        }


        AdRequestState adRequestBuilder = new AdRequestState();
        // One fixed key is added to the request state's pendingKeys before the request parameters
        // are built from it.
        adRequestBuilder.pendingKeys.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestParams2 adRequest = new AdRequestParams2(adRequestBuilder);

        try {
            if (adLoader != null) {
                // The request is built with the loader's own context and handed to its
                // loaderService.
                adLoader.loaderService.loadAd(AdRequestBuilder2.buildRequest(adLoader.context, adRequest));
            }

        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to load ad.", e);
        }

        //create click listener
        txtCompress.setOnClickListener(MainActivity.this);
        // Every tile, including the compress label and the ads row, goes through onClick, so the
        // debounce and the permission request apply to all of them.
        linAdsButton.setOnClickListener(MainActivity.this);
        ivSettings.setOnClickListener(MainActivity.this);
        ivAudioCutter.setOnClickListener(MainActivity.this);
        ivAudioMerge.setOnClickListener(MainActivity.this);
        ivAudioFormat.setOnClickListener(MainActivity.this);
        ivAudioMix.setOnClickListener(MainActivity.this);
        ivAudioBitrate.setOnClickListener(MainActivity.this);
        ivAudioSplit.setOnClickListener(MainActivity.this);
        ivIvAudioSpeed.setOnClickListener(MainActivity.this);

        ivVideoConverter.setOnClickListener(MainActivity.this);
        ivVideoCutter.setOnClickListener(MainActivity.this);
        ivMuteVideo.setOnClickListener(MainActivity.this);
        ivMotionVideo.setOnClickListener(MainActivity.this);
        ivGif.setOnClickListener(MainActivity.this);
        ivMirrorVideo.setOnClickListener(MainActivity.this);
        ivAddAudot.setOnClickListener(MainActivity.this);
        ivRotateVideo.setOnClickListener(MainActivity.this);
        ivCropVideo.setOnClickListener(MainActivity.this);
        ivBoomerang.setOnClickListener(MainActivity.this);
        ivGracAnimation.setOnClickListener(MainActivity.this);
        ivBlur.setOnClickListener(MainActivity.this);
        ivAudioAutoTune.setOnClickListener(MainActivity.this);
        ivAddText.setOnClickListener(MainActivity.this);
        ivGifToVideo.setOnClickListener(MainActivity.this);
        ivSlideShow.setOnClickListener(MainActivity.this);
        ivMyCreation.setOnClickListener(MainActivity.this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // open the screen of the clicked feature
    public final void openFeature(View v) {

        // Both intents are created up front. Video modes reuse intent (VideoListActivity) and
        // audio modes reuse audio_intent (AudioListActivity), each with one boolean extra set to
        // true. For example, tapping iv_audioSplit starts AudioListActivity with
        // isAudioSplit=true.
        Intent intent = new Intent(MainActivity.this, VideoListActivity.class);
        Intent audio_intent = new Intent(MainActivity.this, AudioListActivity.class);

        // Dispatch goes by resource id, not by field name: ivBoomerang holds iv_mergeVideo and so
        // opens isVideoMerge, and ivAudioAutoTune holds iv_add_audio and opens addAudio. An id
        // with no branch does nothing.
        int id = v.getId();
        if (id == R.id.linear_ads) {
            try {
                // The ads row only shows an interstitial; any exception is printed and the screen
                // stays as it is.
                AdHelper.showInterstitial();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.iv_settings) {
            Intent intentSettings = new Intent(MainActivity.this, SettingActivity.class);
            startActivity(intentSettings);

        } else if (id == R.id.iv_myCreation) {
            Intent myCreationsIntent = new Intent(MainActivity.this, OutputFolderActivity.class);
            startActivity(myCreationsIntent);
            // The interstitial attempt comes after startActivity, so the new screen is already
            // launching when the ad may appear.
            AdHelper.maybeShowInterstitial(this);

        } else if (id == R.id.iv_video_converter) {
            intent.putExtra("videoToAudio", true);
            startActivity(intent);

            AdHelper.maybeShowInterstitial(this);

        } else if (id == R.id.iv_video_cutter) {
            intent.putExtra("videoCutter", true);
            startActivity(intent);

            AdHelper.maybeShowInterstitial(this);

        } else if (id == R.id.iv_audio_cutter) {
            audio_intent.putExtra("audioTrim", true);
            startActivity(audio_intent);

            AdHelper.maybeShowInterstitial(this);

        } else if (id == R.id.iv_audioMerge) {
            audio_intent.putExtra("audioMerge", true);
            startActivity(audio_intent);

            // The audio cutter and merge are the only audio modes with an interstitial attempt;
            // mix, speed, format, bitrate and split below just start the list.
            AdHelper.maybeShowInterstitial(this);
        } else if (id == R.id.iv_audioMix) {
            audio_intent.putExtra("audioMix", true);
            startActivity(audio_intent);
        } else if (id == R.id.iv_audioSpeed) {
            // The speed tile passes isAudioPitch, not a speed-named extra.
            audio_intent.putExtra("isAudioPitch", true);
            startActivity(audio_intent);
        } else if (id == R.id.iv_audioFormat) {
            audio_intent.putExtra("isAudioFormat", true);
            startActivity(audio_intent);
        } else if (id == R.id.iv_audioBitrate) {
            audio_intent.putExtra("isAudioBitrate", true);
            startActivity(audio_intent);
        } else if (id == R.id.iv_audioSplit) {
            audio_intent.putExtra("isAudioSplit", true);
            startActivity(audio_intent);
        } else if (id == R.id.iv_muteVideo) {
            intent.putExtra("muteVideo", true);
            startActivity(intent);

            AdHelper.maybeShowInterstitial(this);

        } else if (id == R.id.iv_motionVideo) {
            intent.putExtra("changeMotion", true);
            startActivity(intent);

            AdHelper.maybeShowInterstitial(this);

        } else if (id == R.id.iv_Gif) {
            intent.putExtra("videoToGif", true);
            startActivity(intent);

            AdHelper.maybeShowInterstitial(this);

        } else if (id == R.id.iv_mirrorVideo) {
            intent.putExtra("isMirror", true);
            startActivity(intent);

            AdHelper.maybeShowInterstitial(this);

        } else if (id == R.id.iv_resizeVideo) {
            intent.putExtra("isResize", true);
            startActivity(intent);

            AdHelper.maybeShowInterstitial(this);

        } else if (id == R.id.iv_rotateVideo) {
            intent.putExtra("isRotate", true);
            startActivity(intent);

            AdHelper.maybeShowInterstitial(this);

        } else if (id == R.id.iv_cropVideo) {
            intent.putExtra("isCrop", true);
            startActivity(intent);

            AdHelper.maybeShowInterstitial(this);

        } else if (id == R.id.iv_mergeVideo) {
            intent.putExtra("isVideoMerge", true);
            startActivity(intent);

            AdHelper.maybeShowInterstitial(this);

        } else if (id == R.id.iv_boomerang) {
            intent.putExtra("isBoomerang", true);
            startActivity(intent);

            AdHelper.maybeShowInterstitial(this);

        } else if (id == R.id.iv_blurMask) {
            intent.putExtra("isBlurMask", true);
            startActivity(intent);

            AdHelper.maybeShowInterstitial(this);

        } else if (id == R.id.iv_add_audio) {
            intent.putExtra("addAudio", true);
            startActivity(intent);

            AdHelper.maybeShowInterstitial(this);

        } else if (id == R.id.iv_addText) {
            intent.putExtra("isAddText", true);
            startActivity(intent);

            AdHelper.maybeShowInterstitial(this);

        } else if (id == R.id.iv_gifToVideo) {
            // GIF-to-video opens its own list screen with no extra and no interstitial.
            Intent gif_intent = new Intent(MainActivity.this, GifListActivity.class);
            startActivity(gif_intent);

        } else if (id == R.id.iv_slideShow) {
            Intent slideShow = new Intent(MainActivity.this, ImageSelectionActivity.class);
            // The slideshow picker gets noOfImage=10 and no interstitial.
            slideShow.putExtra("noOfImage", 10);
            startActivity(slideShow);

        } else if (id == R.id.txt_compress) {
            // Compression reuses the video list with isCompression, like the other video modes.
            intent.putExtra("isCompression", true);
            startActivity(intent);

            AdHelper.maybeShowInterstitial(this);

        }
    }

    // after returning from the app settings screen check the permission again
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 111 marks a return from the app details settings screen, which
        // onRequestPermissionsResult opens after a denial the system will no longer ask about.
        if (requestCode == 111) {
            // Below API 23 permissions are granted at install, so the stored feature opens
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                int permissionCheck = PermissionChecker.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE);

                // While read access is still missing, it is asked again only when the system will still
                // show its dialog.
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    // If the system would no longer show its dialog, nothing happens and the user
                    // stays on the home screen.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 786);
                    }
                } else {
                    // Read access was granted in settings, so the feature tapped before leaving is
                    // opened.
                    openFeature(lastClickedview);
                }

            } else {
                openFeature(lastClickedview);
            }
        }
    }

    //exit app and close activity

    @Override
    public void onBackPressed() {
        // With isExit false, back finishes the activity and then ends the whole process, so no
        // back stack or exit panel is used.
        if (!isExit) {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } else {
            // When the panel is hidden, its listeners are set again and it is shown. The dim view
            // fades in from alpha 0 to 1 over 350 ms while the panel plays translte_ads. Tapping
            // exitText ends the process, and tapping the dim view hides the panel.
            if (exitLayout.getVisibility() == View.GONE) {
                exitText.setOnClickListener(v -> {
                    finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                });
                exitViewAd.setOnClickListener(v -> exitLayout.setVisibility(View.GONE));
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(350L);
                exitViewAd.setAnimation(alphaAnimation);
                exitLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.translte_ads));
                exitViewAd.setVisibility(View.VISIBLE);
                exitLayout.setVisibility(View.VISIBLE);
            } else {
                // A second back press while the panel is shown hides the panel instead of exiting.
                exitLayout.setVisibility(View.GONE);
            }
        }
    }

    // after onclick open feature
    @Override
    public void onClick(View v) {
        // Debounce example: a click at 1000 ms is accepted, one at 1150 ms (150 < 200) is dropped,
        // and one at 1250 ms is accepted, since the time is updated only on accepted clicks.
        if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // The view is stored before the permission request because only the later callback opens
        // it.
        lastClickedview = v;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Permission is requested on every click, even when already held. In that case no
            // dialog appears and the grant comes back through onRequestPermissionsResult, which
            // then opens the feature.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 786);

        } else {
            openFeature(v);
        }
    }

    // after permission get
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {

        super.onRequestPermissionsResult(requestCode, strArr, iArr);
        // Only the code used by onClick and the re-requests below is handled here; other request
        // codes are ignored.
        if (requestCode == 786) {
            // An empty result array, which the system can return when the request is interrupted,
            // is not treated as a grant.
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                openFeature(lastClickedview);
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // A denial with no rationale means the system will not show its dialog again. The
                // app details settings screen is then opened with code 111, so onActivityResult
                // checks again on return.
                if (strArr.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, strArr[0])) {
                    Uri packageUri = Uri.parse("package:valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                    startActivityForResult(intent, 111);
                } else {
                    // Otherwise the permission is requested again with the same code, and this
                    // callback runs once more.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 786);
                }
            }
        }
    }

}
