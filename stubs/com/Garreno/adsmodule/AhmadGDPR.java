// Stand-in for the maker's ads module, which is not to be had here: it shows no ads and contacts no server.
package com.Garreno.adsmodule;

import android.app.Activity;

public class AhmadGDPR {
    public static void loadGdpr(Activity activity, String network, boolean childDirected) {
    }
}
