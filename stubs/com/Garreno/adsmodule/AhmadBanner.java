// Stand-in for the maker's ads module, which is not to be had here: it shows no ads and contacts no server.
package com.Garreno.adsmodule;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AhmadBanner {
    public static void SmallBannerAdmob(Activity activity, RelativeLayout container, String... keys) {
    }
}
