// Stand-in for the maker's ads module, which is not to be had here: it shows no ads and contacts no server.
package com.Garreno.adsmodule;

public class AhmadNotif {
    public static void LoadOneSignal(String apiKey) {
    }
}
