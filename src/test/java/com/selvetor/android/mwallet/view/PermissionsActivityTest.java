package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.selvetor.android.mwallet.smartwallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** The permissions helper: a granted permission runs its callback; one that can no longer be asked for offers the settings. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    @Test
    public void grantedRunsTheCallbackAndRefusedOffersTheSettings() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        boolean[] granted = new boolean[1];
        boolean[] denied = new boolean[1];
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        activity.requestPermissions(1, new String[]{Manifest.permission.CAMERA}, () -> granted[0] = true,
                () -> denied[0] = true, false, false, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(granted[0]);
        assertFalse(denied[0]);

        granted[0] = false;
        activity.requestPermissions(2, new String[]{Manifest.permission.READ_CONTACTS}, () -> granted[0] = true,
                () -> denied[0] = true, false, false, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertEquals(activity.getString(R.string.general_failure_message) + "\n"
                + activity.getString(R.string.activity_permission_contacts_message), message);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(denied[0]);
        assertFalse(granted[0]);
    }
}
