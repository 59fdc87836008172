/*
 * Static entry points bridging game code to platform services. onPay stores pay data in static
 * fields, and _onPaySuccess later consumes it and reports the product back to JavaScript. Ad,
 * login and analytics calls go through PlatformManager, BUDSDK and AppsFlyerLib. Every call into
 * JavaScript is wrapped in a Runnable and handed to PlatformManager.evalJS so it runs on the
 * Cocos2d-x GL thread. Calls that touch PlatformManager's context or activity need
 * PlatformManager.start to have run first.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.d.a.a.a_2;
import com.ss.android.b.e.b;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JSInterface {

    //  付款成功后，请求js要删除的道具id
    static private String PayOrderId;
    /**
     * ProductId, CurrencyAmount and CurrencyType hold the rest of the pending order from onPay;
     * _onPaySuccess clears all of them once it reports.
     */
    static private String ProductId;
    static private float CurrencyAmount;
    static private String CurrencyType;
    /**
     * 删除文件夹及里面所有的文件
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            Log.i("deleteFile", "文件删除失败,请检查文件路径是否正确");
            return;
        }
        // A plain file gets an empty array, so the loop is skipped and only the final delete runs.
        File[] files = file.isDirectory() ? file.listFiles() : new File[0];
        for (File resultFile : files) {
            System.out.println(file.getName());
            if (resultFile.isDirectory()) {
                // Recursing first empties each subdirectory, which File.delete needs before it can
                // remove a directory; delete results are not checked, so a failed delete leaves
                // entries behind without any message.
                deleteFile(resultFile.getPath());
            } else {
                resultFile.delete();
            }
        }
        file.delete();
    }

    public static void start() {

    }

    /**
     * Stores the order for a later _onPaySuccess; calling again before success overwrites the
     * earlier pending order.
     */
    public static void onPay(String orderId, String productId, float currencyAmount, String currencyType, float iosPrice, String iosId) {
        PayOrderId = orderId;
        ProductId = productId;
        CurrencyAmount = currencyAmount;
        CurrencyType = currencyType;
    }

    public static void _onPaySuccess() {

        // With no pending order there is nothing to report, so a repeated success callback after
        // the first produces no second JavaScript call.
        if (PayOrderId == null) {
            return;
        }
        PayOrderId = null;
        CurrencyAmount = 0;
        CurrencyType = null;

        //  收到付款成功 , 调用js方法
        Runnable runnable = new Runnable() {
            // setProductId copies the product id into the Runnable now, because ProductId is
            // cleared right after and the Runnable runs later on the GL thread, where reading the
            // static field would give null.
            public String productId;

            @Override
            public void run() {
                // With productId "1001" this evaluates JSCall("onPaySuccess" , 1001).
                Cocos2dxJavascriptJavaBridge.evalString("JSCall(\"onPaySuccess\" , " + productId + ")");
            }

            public Runnable setProductId(String productId) {
                this.productId = productId;
                return this;
            }
        }.setProductId(ProductId);

        ProductId = null;

        PlatformManager.getInstance().evalJS(runnable);
    }

    public static void onShake() {
        // Vibrates for 10 ms using PlatformManager's context, which is null until
        // PlatformManager.start has run.
        Vibrator vibrator = (Vibrator) PlatformManager.getInstance().context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(10);
    }

    //  上传统计数据
    public static void uploadAnalytics(String type, String guideId, String turnId) {
        // Only the exact type "guide" is reported, with guideId as the tutorial id; any other type
        // does nothing, and a null type throws NullPointerException.
        if (type.compareTo("guide") == 0) {
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("af_tutorial_id", guideId);
            AppsFlyerLib.getInstance().trackEvent(PlatformManager.getInstance().context, "af_tutorial_completion", eventValue);
        }
    }

    public static void bannerAdShow() {

        PlatformManager.getInstance().runUI(new Runnable() {
            @Override
            public void run() {
            }
        });

        BUDSDK.getInstance().showBanner();
    }

    public static void bannerAdHide() {
        PlatformManager.getInstance().runUI(new Runnable() {
            @Override
            public void run() {
            }
        });

        BUDSDK.getInstance().hideBanner();
    }

    public static void onWatch(int needUseTimes, int isDou) {

        PlatformManager.getInstance().runUI(new Runnable() {
            @Override
            public void run() {
            }
        });

        BUDSDK.getInstance().show(needUseTimes);
    }

    public static void _onWatchFinish() {

        Map<String, Object> eventValue = new HashMap<String, Object>();
        // The ad type is BUDSDK's rewardType field as it stands when this method runs.
        eventValue.put("af_adrev_ad_type", BUDSDK.getInstance().rewardType);
        AppsFlyerLib.getInstance().trackEvent(PlatformManager.getInstance().context, "af_ad_click", eventValue);

        //  上传穿山甲数据
        b.a("RewardedVideo", "", "", 1, "BUD", "", true, 1);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Tells JavaScript the watch finished; evalJS runs it on the GL thread, where
                // Cocos2dxJavascriptJavaBridge.evalString is meant to be called.
                Cocos2dxJavascriptJavaBridge.evalString("JSCall(\"onWatchFinish\")");
            }
        };
        PlatformManager.getInstance().evalJS(runnable);
    }

    public static void onLogin() {
        PlatformManager.getInstance().runUI(new Runnable() {
            @Override
            public void run() {
            }
        });

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PackageManager packageManager = PlatformManager.getInstance().activity.getPackageManager();
                String versionName = null;
                try {
                    // Reads this app's versionName, so "1.2" gives
                    // PlatformManager.checkUpdate("1.2"); if the package lookup fails, the stack
                    // trace is printed and no JavaScript call is made.
                    versionName = packageManager.getPackageInfo(PlatformManager.getInstance().activity.getPackageName(), 0).versionName;
                    Cocos2dxJavascriptJavaBridge.evalString("PlatformManager.checkUpdate(" + "\"" + versionName + "\"" + ")");
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        };
        PlatformManager.getInstance().evalJS(runnable);

        b.a("mobile", true);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(PlatformManager.getInstance().context, "af_login", eventValue);
        //  登陆成功得到设备号 , 调用js方法
        String unique_id = PlatformManager.getInstance().getDeviceId();
        BUDSDK.getInstance().login(unique_id);
        a_2.a().a(unique_id);
        Log.i("设备号", unique_id);

        Runnable runnable2 = new Runnable() {
            @Override
            public void run() {
                // The device id is read again when the Runnable runs instead of reusing unique_id,
                // so it reflects the permission state at that time; with id "abc" the call is
                // JSCall("onLoginSuccess" , "abc","zh_CN" ).
                Cocos2dxJavascriptJavaBridge.evalString("JSCall(\"onLoginSuccess\" , " + "\"" + PlatformManager.getInstance().getDeviceId() + "\"" + "," + "\"" + "zh_CN" + "\"" + " )");
            }
        };
        PlatformManager.getInstance().evalJS(runnable2);
    }
}
