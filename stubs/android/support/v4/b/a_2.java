// Stand-in for an obfuscated support-library helper: the permission check, handed on to the framework.
package android.support.v4.b;

import android.content.Context;

public class a_2 {
    public static int b(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
