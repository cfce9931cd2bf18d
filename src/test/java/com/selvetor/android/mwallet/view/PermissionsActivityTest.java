/*
 * Walks PermissionsActivity.requestPermissions through three cases in one test, sharing the
 * activity and two flag arrays. The cases are: an already granted permission, a first request
 * answered by the system, and a repeat request for a refused permission. The order matters,
 * because the third request only offers the settings after the second has been refused.
 */
package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.selvetor.android.mwallet.smartwallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The permissions helper: a granted permission runs its callback; a first request asks the system
 * and its answer runs the callbacks; one that can no longer be asked for offers the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    @Test
    public void grantedRunsTheCallbackAndRefusedOffersTheSettings() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        // One-element arrays let the lambdas record a call, since captured locals must be
        // effectively final.
        boolean[] granted = new boolean[1];
        boolean[] denied = new boolean[1];
        // Grants the camera in Robolectric's shadow application, so the first request finds it
        // already granted.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        activity.requestPermissions(1, new String[]{Manifest.permission.CAMERA}, () -> granted[0] = true,
                () -> denied[0] = true, false, false, null);
        // Idles the main looper so that callbacks posted to the main thread run before the
        // asserts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(granted[0]);
        assertFalse(denied[0]);

        // the first request goes to the system prompt, and its refusal runs the denied callback
        granted[0] = false;
        // READ_CONTACTS has not been granted, so the request goes to the system. Robolectric
        // records it instead of showing a prompt.
        activity.requestPermissions(2, new String[]{Manifest.permission.READ_CONTACTS}, () -> granted[0] = true,
                () -> denied[0] = true, false, false, null);
        // The recorded request code must be 2, the code that is then handed back with the answer.
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        // Simulates the system answering DENIED for every requested permission.
        activity.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(denied[0]);

        // asked before and refused without a rationale: the settings are offered instead
        denied[0] = false;
        // Requests the same permission again, now after a refusal. This time a dialog is expected
        // instead of a system request.
        activity.requestPermissions(3, new String[]{Manifest.permission.READ_CONTACTS}, () -> granted[0] = true,
                () -> denied[0] = true, false, false, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message is the general failure text, a newline, and then the contacts-specific text.
        assertEquals(activity.getString(R.string.general_failure_message) + "\n"
                + activity.getString(R.string.activity_permission_contacts_message), message);
        // Declining the settings dialog runs the denied callback, while granted stays false.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(denied[0]);
        assertFalse(granted[0]);
    }
}
