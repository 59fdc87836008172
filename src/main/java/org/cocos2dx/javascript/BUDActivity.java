/*
 * Relays this activity's Android lifecycle events to the PlatformManager singleton. On creation it
 * records itself in the static instance field and starts platform setup. Resume and pause are
 * forwarded as they arrive.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class BUDActivity extends Activity {
    public static BUDActivity instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        PlatformManager.getInstance().start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlatformManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlatformManager.getInstance().onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the request code PlatformManager.start uses for the phone-state prompt; each
        // granted permission is forwarded by name, and denied ones are dropped.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    PlatformManager.getInstance().onPermissionsResult(permissions[i]);
                }
            }
        }
    }
}
