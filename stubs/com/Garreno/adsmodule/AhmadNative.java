// Stand-in for the maker's ads module, which is not to be had here: it shows no ads and contacts no server.
package com.Garreno.adsmodule;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AhmadNative {
    public static void MediumNativeAdmob(Activity activity, RelativeLayout container, String... keys) {
    }
}
