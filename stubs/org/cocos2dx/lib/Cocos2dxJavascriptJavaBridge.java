// Stand-in for the Cocos2d-x engine's JS bridge, which is not rebuilt: there is no JS VM here.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /** Logs each script, so a run can read what JS would have been told. */
    public static void evalString(String value) {
        // The engine's own evalString is native and runs the string as script in its JS VM. Here
        // nothing is run.
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
