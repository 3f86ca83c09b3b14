/*
 * Static helpers for a connectivity check, a second SharedPreferences file, ad unit ids, and
 * shared bitmaps. The same class loads and shows Facebook and Google interstitials and a Google
 * rewarded video, each held in a static field. The load methods must run before ShowAdvertisment
 * or showVideo, which call the static ad objects directly. Closing an interstitial starts loading
 * a replacement. The rewarded video plays as soon as it loads.
 */
package as.com.nameart.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class UtilsFile {
    public static String deviceName, deviceVersion, timezone;
    public static Context con;
    public static SharedPreferences.Editor editor;
    public static SharedPreferences Preference;
    public static final String SettingsBooks = "PHOTOFRAMES";
    /**
     * The checks run in order: Wi-Fi, then mobile, then the active network. The method returns
     * true at the first connected one, and false when each check finds a null or unconnected
     * network.
     */
    public static boolean hasConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        }
        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()) {
            return true;
        }
        // The active network also covers connection types other than Wi-Fi and mobile.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * This must run before Preference or editor is used. Each call replaces both fields.
     */
    public static void createPref(Context con) {
        Preference = con.getSharedPreferences(SettingsBooks, Context.MODE_PRIVATE);
        editor = Preference.edit();
    }

    public static AdRequest adRequest;

    /**
     * These ad unit ids are passed to the ad SDKs. SettingValue.loadSettingValue copies the Google
     * ones.
     */
    public static String FbInterstitial="YOUR_FB_INTERSTITIAL_ID",FbBanner="YOUR_FB_BANNER_ID",FbLargeBanner="YOUR_FB_BANNER_ID",
            GoogleInterstitial="YOUR_GOOGLE_INTERSTITIAL_ID",GoogleBanner="YOUR_GOOGLE_BANNER_ID",GoogleRewarded="YOUR_GOOGLE_REWARDED_ID";
    public static String AppId="YOUR_APP_ID";
    public static InterstitialAd interstitialAd;
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public static Bitmap mainBitmap,filterBitmap;
   public static String appFolder = "Name Art";

    // Shows the Facebook interstitial when ready, otherwise falls back to Google
    public static void ShowAdvertisment(Context context) {

        // Both loadFacebookAdvertisment and loadGoogleAdvertisment must already have run, because
        // both static ad fields are dereferenced here.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            mInterstitialAd.show();
        }


    }


    public static RewardedVideoAd mRewardedVideoAd;

    public static void loadVideoAdv(Context con)
    {
        // The context is kept in the static con so that listeners and later reloads can reach it.
        UtilsFile.con=con;
        SettingValue sv=SettingValue.getInstance(con);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(UtilsFile.con);
        // videoAdvKey is the static value that SettingValue.loadSettingValue last assigned, so
        // that method should run before this one.
        mRewardedVideoAd.loadAd(sv.videoAdvKey, new AdRequest.Builder().build());
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Because the ad is shown as soon as it arrives, calling loadVideoAdv is enough to
                // play a rewarded video.
                mRewardedVideoAd.show();
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // A failed load is only logged. The error code is dropped and no retry is made.
                Log.e("VIDEOADV", "Fail");
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    public static void showVideo()
    {
        // If the video has not finished loading, this call does nothing.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }



    public static void loadGoogleAdvertisment(final Context con) {
        UtilsFile.con = con;

        SettingValue sv = SettingValue.getInstance(con);
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(con);
        // interstitialAdvKey holds UtilsFile.GoogleInterstitial once loadSettingValue has run.
        mInterstitialAd.setAdUnitId(sv.interstitialAdvKey);
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing the ad builds a fresh InterstitialAd with a new listener, so a later
                // ShowAdvertisment has a Google ad loading or ready.
                loadGoogleAdvertisment(UtilsFile.con);
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });
        mInterstitialAd.loadAd(adRequest);

    }


    public static void loadFacebookAdvertisment(Context context) {

        // Each call replaces the static Facebook ad with a new one that uses the FbInterstitial
        // id.
        interstitialAd = new InterstitialAd(context, FbInterstitial);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // The reload uses the static con, which is set by the Google and video load
                // methods, not the context passed into this method.
                loadFacebookAdvertisment(con);
            }

            @Override
            public void onError(Ad ad, AdError adError) {


            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Loading is asynchronous, so isAdLoaded reports false until the SDK finishes.
        interstitialAd.loadAd();

    }

}
