package com.selvetor.android.mwallet.controller.managers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.selvetor.android.mwallet.smartwallet.R;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** The recipient from the contacts: the permission is asked for, one of several numbers is picked, a contact without one is refused. */
@RunWith(RobolectricTestRunner.class)
public class ContactManagerTest {

    @Test
    public void picksOneOfTheContactsNumbersOrRefusesTheContact() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContactManager.showContactsPicker(activity, false);
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS},
                Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        Object[] picked = new Object[1];
        assertTrue(ContactManager.processContactsNumbersList(activity,
                new Vector<>(Arrays.asList("01001234567", "01117654321")), (o, number) -> picked[0] = number));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Shadows.shadowOf(dialog).clickOnItem(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01117654321", picked[0]);

        assertFalse(ContactManager.processContactsNumbersList(activity, null, (o, number) -> picked[0] = null));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.invalid_contact_msg), ((TextView) ShadowAlertDialog
                .getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
