/*
 * Robolectric tests of BUDActivity's start-up. Without READ_PHONE_STATE the activity asks for it
 * with request code 1 and initialises TeaAgent (the c stub) only once the answer is a grant. With
 * the permission already held, it initialises at once. Pause and resume reach both analytics
 * stubs, checked through their log lines with the logged helper, which JSInterfaceTest also uses.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.ss.android.b.b.c;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BUDActivityTest {

    /**
     * c.config is static and outlives one activity. Without this reset, a grant in one test would
     * leave a config behind that fails the assertNull checks of the next.
     */
    @Before
    public void clearTeaAgent() {
        c.config = null;
    }

    @Test
    public void startAsksForThePhonePermissionAndInitialisesTeaAgentOnlyWhenGranted() {
        BUDActivity activity = Robolectric.buildActivity(BUDActivity.class).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // Nothing is initialised while the request is pending, yet setup has already published the
        // activity as BUDActivity.instance.
        assertNull(c.config);
        assertEquals(activity, BUDActivity.instance);

        // A denial for the same request code leaves TeaAgent uninitialised. Only the grant below
        // builds the config.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(c.config);

        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // These are the app name and channel BUDActivity hands to the f builder.
        assertEquals("shenyejiuguan1", c.config.appName);
        assertEquals("SYJG01TT1202420065100", c.config.channel);
    }

    @Test
    public void startWithThePermissionGrantedInitialisesAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        BUDActivity activity = Robolectric.buildActivity(BUDActivity.class).setup().get();

        // Null means no permission request was made at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals("SYJG01TT1202420065100", c.config.channel);
    }

    @Test
    public void pauseAndResumeReachTheAnalyticsSessions() {
        ActivityController<BUDActivity> controller = Robolectric.buildActivity(BUDActivity.class).setup();
        // setup itself resumes the activity, so old resume lines are cleared first. Otherwise they
        // would satisfy the resume check without the call below.
        ShadowLog.reset();

        controller.pause();
        assertTrue(logged("TeaAgent", "pause") && logged("a_2", "pause"));
        controller.resume();
        assertTrue(logged("TeaAgent", "resume") && logged("a_2", "resume"));
    }

    /**
     * True when any line logged under tag contains text as a substring. It scans every item, so
     * earlier matching lines count too.
     */
    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
