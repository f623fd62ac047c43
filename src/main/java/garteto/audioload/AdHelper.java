/*
 * Puts the app's ads on screen. showBanner moves one shared banner view into a caller's container.
 * showInterstitial launches a loaded interstitial on the UI thread of the activity kept in
 * ActivityHolder. populateNativeAdView binds a native ad's assets into a NativeAdView, with
 * optional colors read from a JSON style. Banner and interstitial listeners live in static fields
 * of AdStateHolder, so each call replaces whatever listener an earlier call left there.
 * populateNativeAdView registers every asset view before reading it back, and hands the ad to the
 * view last.
 */
package garteto.audioload;

import android.app.Activity;
import android.graphics.Color;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Random;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.ads2.ActivityHolder;
import garteto.ads2.AdCallback;
import garteto.ads2.AdExtraParams;
import garteto.ads2.AdManager;
import garteto.ads2.AdmobRunnable;
import garteto.ads2.InterstitialAdLoader;
import garteto.ads2.InterstitialLauncher;
import garteto.state.AdStateHolder;
import garteto.util.Preconditions;
import garteto.ads.NativeAdImpl;
import garteto.ads.NativeMediaContent;
import garteto.nativead2.Metric;

import org.json.JSONObject;

public class AdHelper {

    // Show Banner Ad on given container
    public static void showBanner(Activity activity, ViewGroup adBannerContainer){
        // A new wrapper is made on each call; its width wraps the banner and its height fills the
        // container. It is added even when banners are disabled, so the container then gets an
        // empty layout.
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

        if (AdManager.getInstance().bannerEnabled){
            adBannerContainer.setVisibility(View.VISIBLE);
            RelativeLayout bannerLayout = null;
            if (AdManager.getInstance().container != null){
                // The banner is one shared view, and a View can have only one parent. It is
                // detached from wherever it was last shown before being added here; otherwise
                // addView would throw IllegalStateException.
                if (AdManager.getInstance().container.getParent() != null)
                    ((ViewGroup) AdManager.getInstance().container.getParent()).removeView(AdManager.getInstance().container);

                // The banner may have been hidden on another screen, so its visibility is restored
                // each time it moves.
                AdManager.getInstance().container.setVisibility(View.VISIBLE);
                bannerLayout = AdManager.getInstance().container;
            }
            if (bannerLayout != null) linearLayout.addView(bannerLayout);
        }

        adBannerContainer.addView(linearLayout);

        // The new callback goes into shared state so banner events reach the screen that showed it
        // last; each call overwrites the previous one.
        AdCallback callback = new BannerListenerImpl();

        if (AdStateHolder.bannerCallback != null){
            AdStateHolder.bannerCallback = null;
        }
        AdStateHolder.bannerCallback = callback;
    }

    // Interstitial Ad Helper
    // show interstitial ad helper
    public static void showInterstitial() {
        // Nothing is shown unless the loader reports an ad ready, but the listener below is
        // replaced in every case.
        if (InterstitialAdLoader.getInstance().loaded) {
            // matches() tests the whole string as a regular expression, so adNetwork must equal
            // the literal exactly. The two literals differ, so at most one branch runs.
            if (InterstitialAdLoader.getInstance().adNetwork.matches("GameADzone")) {
                InterstitialAdLoader adLoader = InterstitialAdLoader.getInstance();
                // The launch has to happen on the UI thread, so it is posted through the held
                // activity, which must be non-null here.
                ActivityHolder.getInstance().activity.runOnUiThread(new InterstitialLauncher(adLoader));
            }
            if (InterstitialAdLoader.getInstance().adNetwork.matches("Admob")) {
                AdExtraParams admobAd = AdExtraParams.getInstance();
                ActivityHolder.getInstance().activity.runOnUiThread(new AdmobRunnable(admobAd));
            }
        }
        InterstitialListener interstitialListener = new InterstitialListener();
        if (AdStateHolder.interstitialListener != null){
            AdStateHolder.interstitialListener = null;
        }
        // Whatever listener an earlier call stored is dropped, whether or not an ad was launched.
        AdStateHolder.interstitialListener = interstitialListener;
    }

    // show interstitial ad randomly
    public static void maybeShowInterstitial(Activity activity){
        Random rand = new Random();
        // nextInt(2) yields 0 or 1 with equal odds, so about half of the calls reach
        // showInterstitial.
        if (rand.nextInt(2) == 0){
            showInterstitial();
        }
    }



    // Native Ad Helper
    public static String nativeAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * An empty or null style leaves every color as the layout defines it.
     */
    public static String nativeAdStyle = "";

    // Populated NativeAd View
    public static void populateNativeAdView(Metric nativeAd, NativeAdView adView) {

        // Each asset view is registered with the NativeAdView by its id first; the getters used
        // further down return these registrations.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        // Native ad colors come from a JSON style in this format:
        // {
        //  "ad_advertiser" : "#ffffff",
        //  "ad_body" : "#ffffff",
        //  "ad_call_to_action_background": "#ffde00",
        //  "ad_call_to_action_textcolor" : "#ffffff",
        //  "ad_headline" : "#ffffff",
        //  "mainbackground": "#001133"
        //}

        if (nativeAdStyle!= null && nativeAdStyle.length()>0){
            // Colors are set in order: background, headline, advertiser, body, button background,
            // button text. A missing key (JSONException) or a bad color (IllegalArgumentException
            // from parseColor) jumps to the catch. Colors already set stay and the rest keep their
            // defaults; with no "ad_body" key, for example, only the background, headline and
            // advertiser are colored.
            try {
                JSONObject jsonObject = new JSONObject(nativeAdStyle);

                View mainBackground = adView.findViewById(R.id.mainLin);
                mainBackground.setBackgroundColor(Color.parseColor(jsonObject.getString("mainbackground")));
                ((TextView) adView.getHeadlineView()).setTextColor(Color.parseColor(jsonObject.getString("ad_headline")));
                ((TextView) adView.getAdvertiserView()).setTextColor(Color.parseColor(jsonObject.getString("ad_advertiser")));
                ((TextView) adView.getBodyView()).setTextColor(Color.parseColor(jsonObject.getString("ad_body")));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundColor(Color.parseColor(jsonObject.getString("ad_call_to_action_background")));
                ((Button) adView.getCallToActionView()).setTextColor(Color.parseColor(jsonObject.getString("ad_call_to_action_textcolor")));

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        TextView headlineView = (TextView) adView.getHeadlineView();
        // The cast needs nativeAd to be a NativeAdImpl. Each asset read goes through its delegate
        // and may throw RemoteException, which is logged and treated as a missing asset.
        NativeAdImpl nativeAdImpl = (NativeAdImpl) nativeAd;
        String headline;
        try {
            headline = nativeAdImpl.delegate.getHeadline();
        } catch (RemoteException e) {
            Preconditions.logError("", e);
            headline = null;
        }
        // A failed read leaves the headline blank instead of hiding the view.
        headlineView.setText(headline);

        MediaView mediaView = adView.getMediaView();
        NativeMediaContent mediaContent;
        try {
            // The delegate is asked twice here, and a null media content is passed on as null.
            if (nativeAdImpl.delegate.getMediaContent() != null) {
                mediaContent = new NativeMediaContent(nativeAdImpl.delegate.getMediaContent());
            } else {
                mediaContent = null;
            }
        } catch (RemoteException e) {
            Preconditions.logError("", e);
            mediaContent = null;
        }
        mediaView.setMediaContent(mediaContent);


        String body;
        try {
            body = nativeAdImpl.delegate.getBody();
        } catch (RemoteException e) {
            Preconditions.logError("", e);
            body = null;
        }
        // Missing text assets are set INVISIBLE, so the slot keeps its space and the layout does
        // not shift. The body is read again for display.
        if (body == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            TextView bodyView = (TextView) adView.getBodyView();
            String bodyText;
            try {
                bodyText = nativeAdImpl.delegate.getBody();
            } catch (RemoteException e) {
                Preconditions.logError("", e);
                bodyText = null;
            }
            bodyView.setText(bodyText);
        }

        // Optional assets are hidden when they are missing.
        String callToAction;
        try {
            callToAction = nativeAdImpl.delegate.getCallToAction();
        } catch (RemoteException e) {
            Preconditions.logError("", e);
            callToAction = null;
        }
        // Same pattern as the body: when the text is missing the button stays in place but is
        // hidden.
        if (callToAction == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            Button callToActionView = (Button) adView.getCallToActionView();
            String callToActionText;
            try {
                callToActionText = nativeAdImpl.delegate.getCallToAction();
            } catch (RemoteException e) {
                Preconditions.logError("", e);
                callToActionText = null;
            }
            callToActionView.setText(callToActionText);
        }

        // The icon uses GONE instead, so its space is freed when there is none.
        if (nativeAdImpl.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // getValue() supplies the star rating. Null hides the bar but keeps its space.
        if (nativeAd.getValue() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getValue().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        String advertiser;
        try {
            advertiser = nativeAdImpl.delegate.getAdvertiser();
        } catch (RemoteException e) {
            Preconditions.logError("", e);
            advertiser = null;
        }
        // The advertiser is read a second time for display; if that read fails the view shows
        // empty text but is still made visible.
        if (advertiser == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            TextView advertiserView = (TextView) adView.getAdvertiserView();
            String advertiserText = null;
            try {
                advertiserText = nativeAdImpl.delegate.getAdvertiser();
            } catch (RemoteException e) {
                Preconditions.logError("", e);
            }
            advertiserView.setText(advertiserText);
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The ad is bound last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

}
