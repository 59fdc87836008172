// Stand-in for the TeaAgent analytics SDK's event reporter (obfuscated, served by no registry): logs each event.
package com.ss.android.b.e;

import android.util.Log;

public class b {
    /** Ad event: type, name, placement, count, network, extra, success, amount. */
    public static void a(String type, String name, String placement, int count, String network, String extra, boolean success, int amount) {
        Log.i("TeaAgent", "event " + type + " " + name + " " + placement + " " + count + " " + network + " " + extra + " " + success + " " + amount);
    }

    /** Login event. */
    public static void a(String method, boolean success) {
        Log.i("TeaAgent", "login " + method + " " + success);
    }
}
