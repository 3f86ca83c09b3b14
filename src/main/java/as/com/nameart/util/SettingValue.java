/*
 * A singleton around one private SharedPreferences file, with typed save and get overloads and
 * public static fields that cache loaded values. getInstance must run first, because it creates
 * the preferences and the single editor that every other method uses. loadSettingValue copies
 * stored values into the static fields, filling in defaults when a key is missing. The banner and
 * interstitial keys come straight from UtilsFile constants and are not read from storage. Every
 * save commits at once.
 */
package as.com.nameart.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingValue {

    public static final String SettingsSharedName = "VIDEOSTATUS";
    static SettingValue instance;
    static Context userContext;
    public static SharedPreferences SettingsPreferences;
    public static SharedPreferences.Editor SettingsEditor;
    public static Boolean RegistrationStatus,isRateus;
    public static int RateusCount, fontSize;
    public static String fcmToken;
    public static String bannerAdvKey, interstitialAdvKey, videoAdvKey;
    /**
     * These are the preference key names used with saveSetting and getSetting.
     */
    public static String str_RegistrationStatus = "RegistrationStatus", str_RateusCount = "RateusCount", str_isRateus = "isRateus", str_bannerAdvKey = "bannerAdvKey",
            str_interstitialAdvKey = "interstitialAdvKey", str_videoAdvKey = "videoAdvKey", str_fcmToken = "fcmToken", str_fontSize = "fontSize";


    public void saveSetting(String key, String value) {
        SettingsEditor.putString(key, value);
        // commit writes synchronously and returns whether it succeeded. That result is discarded
        // by all three save overloads.
        SettingsEditor.commit();
    }

    public void saveSetting(String key, Boolean value) {
        SettingsEditor.putBoolean(key, value);
        SettingsEditor.commit();
    }

    public void saveSetting(String key, int value) {
        SettingsEditor.putInt(key, value);
        SettingsEditor.commit();
    }

    /**
     * Only this String getter is static. The boolean and int overloads need an instance.
     */
    public static String getSetting(String key, String defaultString) {
        return SettingsPreferences.getString(key, defaultString);
    }

    public boolean getSetting(String key, boolean dValue) {
        return SettingsPreferences.getBoolean(key, dValue);
    }

    public int getSetting(String key, int dValue) {
        return SettingsPreferences.getInt(key, dValue);
    }

    public void loadSettingValue() {
        RegistrationStatus = getSetting(str_RegistrationStatus, false);
        RateusCount = getSetting(str_RateusCount, 0);
        isRateus = getSetting(str_isRateus, false);
        bannerAdvKey = UtilsFile.GoogleBanner;
        interstitialAdvKey = UtilsFile.GoogleInterstitial;
        // The video key is read from storage. When nothing is saved under str_videoAdvKey, it
        // falls back to UtilsFile.GoogleRewarded.
        videoAdvKey = getSetting(str_videoAdvKey,UtilsFile.GoogleRewarded);
        fcmToken = getSetting(str_fcmToken, "");
        // The text size defaults to 22 when it has never been saved.
        fontSize = getSetting(str_fontSize, 22);
    }

    /**
     * Only the first caller's context is kept, and later contexts are ignored.
     */
    public static SettingValue getInstance(Context userContext) {
        if (instance == null) {
            SettingValue.userContext = userContext;
            SettingsPreferences = SettingValue.userContext.getSharedPreferences(SettingsSharedName, Context.MODE_PRIVATE);
            // One editor is created here and shared by every saveSetting call for the life of the
            // process.
            SettingsEditor = SettingsPreferences.edit();
            instance = new SettingValue();
        }
        return instance;
    }
}
