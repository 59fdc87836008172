// Stand-in for the TeaAgent analytics SDK's entry point (obfuscated, served by no registry):
// keeps the config it is initialised with and logs sessions.
package com.ss.android.b.b;

import android.content.Context;
import android.util.Log;

public class c {
    public static f config;

    /** Initialises TeaAgent. */
    public static void a(f config) {
        c.config = config;
        Log.i("TeaAgent", "init " + config);
    }

    /** Session resume. */
    public static void a(Context context) {
        Log.i("TeaAgent", "resume");
    }

    /** Session pause. */
    public static void b(Context context) {
        Log.i("TeaAgent", "pause");
    }
}
