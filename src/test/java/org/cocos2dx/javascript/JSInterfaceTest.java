/*
 * Robolectric tests of JSInterface's static bridge calls, each judged by what it leaves behind.
 * Messages to JS appear as log lines under the bridge stub's tag, and AppsFlyer events under its
 * debug tag. There are also the file system, the vibrator, the banner view and the stored user
 * ids. launch starts a BUDActivity before every test so BUDActivity.instance and BUDSDK have an
 * activity to work with. AppsFlyer sends from its own thread, so its checks poll with awaitLog.
 * The rewarded video reports through the main looper, so that test idles it first.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.BUDActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.View;

import com.appsflyer.AppsFlyerLib;
import com.d.a.a.a_2;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class JSInterfaceTest {

    /**
     * One line per evalString call, holding the script JS would have run.
     */
    private static final String JS = "Cocos2dxJavascriptJavaBridge";
    /**
     * AppsFlyer's debug tag carries its SDK version, so it has to match the AppsFlyer library in
     * use.
     */
    private static final String APPSFLYER = "AppsFlyer_4.8.13";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private BUDActivity activity;

    @Before
    public void launch() {
        // With debug logging on, AppsFlyer writes each event it sends to the log, which is the
        // only place the AppsFlyer checks look.
        AppsFlyerLib.getInstance().setDebugLog(true);
        activity = Robolectric.buildActivity(BUDActivity.class).setup().get();
    }

    @Test
    public void deleteFileRemovesAFolderWithAllInItAndLeavesAMissingPath() throws Exception {
        File folder = temp.newFolder("save");
        new File(folder, "sub").mkdir();
        new File(folder, "sub/deep.txt").createNewFile();
        new File(folder, "top.txt").createNewFile();

        // The folder holds a nested folder with a file, so it can only vanish if deletion recurses
        // through it.
        JSInterface.deleteFile(folder.getPath());
        assertFalse(folder.exists());

        // A path that does not exist neither throws nor touches the surrounding temp root.
        JSInterface.deleteFile(new File(temp.getRoot(), "missing").getPath());
        assertTrue(temp.getRoot().exists());
        assertEquals(1, ShadowLog.getLogsForTag("deleteFile").size());
    }

    @Test
    public void paySuccessTellsJsTheProductOnce() {
        // onPay stores product id "12". The second _onPaySuccess adds no line, so the stored
        // product is reported once and passed to JS unquoted.
        JSInterface.onPay("order1", "12", 6f, "CNY", 0.99f, "ios.12");
        JSInterface._onPaySuccess();
        JSInterface._onPaySuccess();

        assertEquals(1, ShadowLog.getLogsForTag(JS).size());
        assertEquals("JSCall(\"onPaySuccess\" , 12)", ShadowLog.getLogsForTag(JS).get(0).msg);
    }

    @Test
    public void shakeVibratesFor10Ms() {
        JSInterface.onShake();

        // The vibrator is read from the activity's own system service, so onShake has to vibrate
        // through that activity.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(10, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void onlyGuideAnalyticsReachAppsFlyer() throws Exception {
        JSInterface.uploadAnalytics("level", "skipped7", "1");
        JSInterface.uploadAnalytics("guide", "guide3", "1");

        // AppsFlyer sends events one after another on its own thread.
        awaitLog(APPSFLYER, "{\\\"af_tutorial_id\\\":\\\"guide3\\\"}");
        // The guide event has already been sent by now, so had the level event been forwarded it
        // would normally have been logged too. The log holds event values as an escaped JSON
        // string, hence the backslashes in the search text above.
        assertFalse(logged(APPSFLYER, "skipped7"));
    }

    @Test
    public void bannerShowsOverTheGameAndHides() {
        JSInterface.bannerAdShow();
        // banner is package-private in BUDSDK and is read directly, since this test shares the
        // package.
        View banner = BUDSDK.getInstance().banner;
        assertEquals(activity, banner.getContext());
        // isShown is true only while the view is attached to the window and visible along its
        // parents, so this proves it was added over the game.
        assertTrue(banner.isShown());

        JSInterface.bannerAdHide();
        assertFalse(banner.isShown());
    }

    @Test
    public void watchedVideoTellsJsAndAppsFlyerOnce() throws Exception {
        JSInterface.onWatch(3, 0);
        // The reward reaches the listener through a post to the main looper, so nothing reaches JS
        // until the looper is idled.
        ShadowLooper.idleMainLooper();

        assertEquals(1, ShadowLog.getLogsForTag(JS).size());
        assertEquals("JSCall(\"onWatchFinish\")", ShadowLog.getLogsForTag(JS).get(0).msg);
        // Waiting for af_ad_click first gives AppsFlyer's thread time to log the ad type event
        // checked next.
        awaitLog(APPSFLYER, "\"eventName\":\"af_ad_click\"");
        assertTrue(logged(APPSFLYER, "{\\\"af_adrev_ad_type\\\":\\\"RewardedVideo\\\"}"));
    }

    @Test
    public void loginSendsVersionAndDeviceIdToJs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The device id can only be read with READ_PHONE_STATE, which is granted just above.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");

        JSInterface.onLogin();

        // JS hears the version check first and the login success second, with the device id and
        // locale. The same id then sits in a_2 and in BUDSDK for later video requests.
        assertEquals("PlatformManager.checkUpdate(\"1.0.0\")", ShadowLog.getLogsForTag(JS).get(0).msg);
        assertEquals("JSCall(\"onLoginSuccess\" , \"860000000000001\",\"zh_CN\" )", ShadowLog.getLogsForTag(JS).get(1).msg);
        assertEquals("860000000000001", a_2.a().userId);
        assertEquals("860000000000001", BUDSDK.getInstance().userId);
    }

    @Test
    public void loginWithoutTelephonyStillReachesJs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(null);

        JSInterface.onLogin();

        // A null device id reaches JS as an empty string instead of stopping the login.
        assertEquals("JSCall(\"onLoginSuccess\" , \"\",\"zh_CN\" )", ShadowLog.getLogsForTag(JS).get(1).msg);
    }

    /**
     * Polls up to 100 times at 100 ms, about ten seconds, then asserts with the searched text as
     * the failure message.
     */
    private static void awaitLog(String tag, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !logged(tag, text); i++) {
            Thread.sleep(100);
        }
        assertTrue(text, logged(tag, text));
    }
}
