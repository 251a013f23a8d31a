/*
 * Static entry points that forward to classes of the ads module, with fixed backup-selection keys
 * and values from SettingsGarreno. They cover consent loading, SDK initialization, banner, native
 * and interstitial ads, and push setup. The banner, native and interstitial calls all pass the
 * same five keyword settings in the same order. CheckMrKim fills the shared DATA and APPID fields
 * and starts OneSignal. The list adapters call ShowInterstitialAds right after starting a new
 * screen.
 */
package com.Garreno.BukuSeniBudayaKelas9K13.config;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.Garreno.adsmodule.AhmadBanner;
import com.Garreno.adsmodule.AhmadGDPR;
import com.Garreno.adsmodule.AhmadInitialize;
import com.Garreno.adsmodule.AhmadIntertitial;
import com.Garreno.adsmodule.AhmadNative;
import com.Garreno.adsmodule.AhmadNotif;
import com.Garreno.adsmodule.QWERTY;

public class Utils  {

    /**
     * Both values are computed once, when the class is first initialized, by QWERTY calls on empty
     * input.
     */
    public static String Split01 = QWERTY.ONE(""),
            Splite02 = QWERTY.TWO("");
    /**
     * These are null until CheckMrKim runs, so any code that reads them must run after it.
     */
    public static String DATA, APPID;

    /**
     * Passes each stored string through QWERTY.ZXC to set DATA and APPID, then starts OneSignal
     * with the key from SettingsGarreno.
     */
    public static void CheckMrKim(Activity activity) {
        DATA = QWERTY.ZXC(Split01);
        APPID = QWERTY.ZXC(Splite02);
        AhmadNotif.LoadOneSignal(SettingsGarreno.ONE_SIGNAL_API_KEY);
    }

    public static void LoadGDPR(Activity activity) {
        // The consent flow is always requested for the "ADMOB" network, with the child-directed
        // flag taken from SettingsGarreno.
        AhmadGDPR.loadGdpr(activity, "ADMOB", SettingsGarreno.CHILD_DIRECT_GDPR);
    }

    public static void CheckInitializeAds(Activity activity) {
        AhmadInitialize.SelectAdsAdmob(activity, "SELECT_BACKUP_ADS", "INITIALIZE_SDK_BACKUP_ADS");
    }

    /**
     * Places a small banner inside the given container, using the main banner unit and the backup
     * key.
     */
    public static void ShowBannerNatives(Activity activity, RelativeLayout Container) {
        AhmadBanner.SmallBannerAdmob(activity, Container, "SELECT_BACKUP_ADS", SettingsGarreno.MAIN_ADS_BANNER, "BACKUP_ADS_BANNER",
                SettingsGarreno.HIGH_PAYING_KEYWORD1, SettingsGarreno.HIGH_PAYING_KEYWORD2,
                SettingsGarreno.HIGH_PAYING_KEYWORD3, SettingsGarreno.HIGH_PAYING_KEYWORD4,
                SettingsGarreno.HIGH_PAYING_KEYWORD5);
    }

    /**
     * Loads an interstitial with the same unit and keys that ShowInterstitialAds later passes.
     */
    public static void LoadInterstitialAds(Activity activity) {
        AhmadIntertitial.LoadIntertitialAdmob(activity, "SELECT_BACKUP_ADS", SettingsGarreno.MAIN_ADS_INTERTITIAL, "BACKUP_ADS_INTERTITIAL",
                SettingsGarreno.HIGH_PAYING_KEYWORD1, SettingsGarreno.HIGH_PAYING_KEYWORD2,
                SettingsGarreno.HIGH_PAYING_KEYWORD3, SettingsGarreno.HIGH_PAYING_KEYWORD4,
                SettingsGarreno.HIGH_PAYING_KEYWORD5);
    }

    /**
     * The interval comes from the caller; both adapters pass SettingsGarreno.INTERVAL.
     */
    public static void ShowInterstitialAds(Activity activity, int interval) {
        AhmadIntertitial.ShowIntertitialAdmob(activity, "SELECT_BACKUP_ADS", SettingsGarreno.MAIN_ADS_INTERTITIAL, "BACKUP_ADS_INTERTITIAL", interval,
                SettingsGarreno.HIGH_PAYING_KEYWORD1, SettingsGarreno.HIGH_PAYING_KEYWORD2,
                SettingsGarreno.HIGH_PAYING_KEYWORD3, SettingsGarreno.HIGH_PAYING_KEYWORD4,
                SettingsGarreno.HIGH_PAYING_KEYWORD5);
    }

    /**
     * Places a medium native ad inside the given container, using the main native unit and the
     * backup key.
     */
    public static void NativeAdsListview(Activity activity, RelativeLayout Container) {
        AhmadNative.MediumNativeAdmob(activity, Container, "SELECT_BACKUP_ADS", SettingsGarreno.MAIN_ADS_NATIVES, "BACKUP_ADS_NATIVES",
                SettingsGarreno.HIGH_PAYING_KEYWORD1, SettingsGarreno.HIGH_PAYING_KEYWORD2,
                SettingsGarreno.HIGH_PAYING_KEYWORD3, SettingsGarreno.HIGH_PAYING_KEYWORD4,
                SettingsGarreno.HIGH_PAYING_KEYWORD5);

    }
}
