/*
 * Holds the platform state shared by the activity and JSInterface: the activity, its context and a
 * channel string, all set by start. On Android M and later, startup asks for the phone-state
 * permission and defers initTeaAgent until that permission is granted. AppsFlyer tracking and
 * BUDSDK start at once. Lifecycle calls are relayed to imported classes, and evalJS and runUI move
 * work onto the Cocos2d-x GL thread or the Android UI thread.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.ss.android.b.b.c;
import com.ss.android.b.b.f;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;

public class PlatformManager {

    Activity activity;
    Context context;

    String channel;

    /**
     * Created lazily by getInstance on first use and shared afterwards; its fields stay null until
     * start is called.
     */
    static PlatformManager instance;

    public static PlatformManager getInstance(){
        if (instance == null) {
            instance = new PlatformManager();
        }
        return instance;
    }

    public void start(Activity activity) {
        this.activity = activity;
        this.context = activity;

        // Set before the permission check because initTeaAgent, which may run immediately below,
        // reads it.
        channel = "SYJG01TT1202420065100";

        // Before Android M the permission is granted at install time, so initialisation runs
        // immediately. On M and later, a missing grant triggers a request with code 1, and
        // initTeaAgent then waits until BUDActivity forwards the grant to onPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            } else { // 已经拥有所需权限
                initTeaAgent();
            }
        } else {
            initTeaAgent();
        }

        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> map) {
            }

            @Override
            public void onInstallConversionFailure(String s) {
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
            }
        };

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, context);
        AppsFlyerLib.getInstance().startTracking(this.activity.getApplication());

        BUDSDK.getInstance().start();
    }

    //  权限回调
    public void onPermissionsResult(String _permissions) {
        // Only READ_PHONE_STATE triggers initTeaAgent; any other granted permission is ignored.
        if (_permissions.equals(Manifest.permission.READ_PHONE_STATE)) {
            Log.i("食堂", "权限申请ok2");
            initTeaAgent();
        }
    }

    private void initTeaAgent() {
        c.a(f.a(this.context)
                .a("shenyejiuguan1")
                .b(channel)
                .a(0)
                .a());
    }

    public String getDeviceId() {
        TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        String _unique_id = "";
        // Without the permission, or if the telephony service returns null, the result is an empty
        // string, never null; activity must already be set by start.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            _unique_id = telephonyManager.getDeviceId();
        }
        return _unique_id == null ? "" : _unique_id;
    }

    public void onResume() {
        com.d.a.a.a_2.a().c();
        c.a(this.context);
    }

    public void onPause() {
        com.d.a.a.a_2.a().d();
        c.b(this.context);
    }

    /**
     * Queues the Runnable on the Cocos2d-x GL thread rather than running it on the caller's
     * thread.
     */
    public void evalJS(Runnable runnable){
        Cocos2dxHelper.runOnGLThread(runnable);
    }

    /**
     * Posts to the activity's UI thread, so start must have set activity or this throws
     * NullPointerException.
     */
    public void runUI(Runnable runnable){
        activity.runOnUiThread(runnable);
    }
}
