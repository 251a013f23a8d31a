package com.Garreno.BukuSeniBudayaKelas9K13.config;

/**
 * Placeholders for the ads and notification accounts; none of them is a real key.
 */
public class SettingsGarreno {
    /**
     * "1" reads the chapters from Utils.DATA when a network is up; any other value reads the JSON
     * bundled in assets.
     */
    public static String ON_OFF_DATA = "0";
    public static final int INTERVAL = 3;
    /**
     * Empty, as are the ad unit ids and keywords below; the values go to the ads module unchanged.
     */
    public static final String ONE_SIGNAL_API_KEY = "";
    public static final boolean CHILD_DIRECT_GDPR = true;
    public static final String MAIN_ADS_BANNER = "", MAIN_ADS_INTERTITIAL = "", MAIN_ADS_NATIVES = "";
    public static final String HIGH_PAYING_KEYWORD1 = "", HIGH_PAYING_KEYWORD2 = "", HIGH_PAYING_KEYWORD3 = "",
            HIGH_PAYING_KEYWORD4 = "", HIGH_PAYING_KEYWORD5 = "";
}
