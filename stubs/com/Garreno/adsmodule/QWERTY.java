// Stand-in for the maker's ads module: the real one hides strings; this one decodes nothing and
// hands back what it is given.
package com.Garreno.adsmodule;

public class QWERTY {
    public static String ONE(String s) {
        return s;
    }

    public static String TWO(String s) {
        return s;
    }

    public static String ZXC(String s) {
        return s;
    }
}
