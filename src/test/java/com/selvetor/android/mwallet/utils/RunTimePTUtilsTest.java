/*
 * Checks the root and tamper checks under Robolectric, whose default build tags do not mark the
 * device as rooted. The first test shows that checkRoot returns normally on such a device, and
 * that setting the tags to test-keys makes RootUtil.RemoteActionCompatParcelizer return true. The
 * second shows that equal values passed to exitIfTampered leave the activity open.
 */
package com.selvetor.android.mwallet.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** The run-time checks let an untouched, unrooted device go on; a build with test keys is rooted. */
@RunWith(RobolectricTestRunner.class)
public class RunTimePTUtilsTest {

    @Test
    public void unrootedGoesOnAndTestKeysCountAsRoot() {
        assertFalse(RootUtil.RemoteActionCompatParcelizer());
        // checkRoot must return normally here; reaching the next line is the check.
        RunTimePTUtils.checkRoot();
        // ShadowBuild changes Build.TAGS for this test only, because Robolectric resets shadows
        // between tests.
        ShadowBuild.setTags("test-keys");
        assertTrue(RootUtil.RemoteActionCompatParcelizer());
    }

    @Test
    public void equalReportsLeaveTheActivityOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RunTimePTUtils.exitIfTampered(activity, 7, 7);
        assertFalse(activity.isFinishing());
    }
}
