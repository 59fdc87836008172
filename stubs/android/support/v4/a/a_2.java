// Stand-in for an obfuscated support-library helper: the permission request, handed on to the framework.
package android.support.v4.a;

import android.app.Activity;

public class a_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
