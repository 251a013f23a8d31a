// Stand-in for the maker's ads module, which is not to be had here: it shows no ads and contacts no server.
package com.Garreno.adsmodule;

import android.app.Activity;

public class AhmadIntertitial {
    public static void LoadIntertitialAdmob(Activity activity, String... keys) {
    }

    public static void ShowIntertitialAdmob(Activity activity, String select, String main, String backup, int interval, String... keywords) {
    }
}
