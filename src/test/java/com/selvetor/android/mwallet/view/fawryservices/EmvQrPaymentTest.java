/*
 * Drives the EMV QR purchase path against a wallet server. signed appends the CRC field that every
 * test code needs, scanned turns a code into the text a real scanner would read, and scan stands
 * in for the scanner app by passing that text back as the result of the scan intent.
 * purchaseScreen opens the purchase screen and clears its queue of started intents, so that each
 * scan sees only its own request. The After method also resets the remote configuration that the
 * camera-policy test sets.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.selvetor.android.mwallet.firebase_personlization.FirebaseRemoteMessage;
import com.selvetor.android.mwallet.firebase_personlization.RemoteConfigKeys;
import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.controller.managers.EMVQRManager;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.ListLinkObject;
import com.selvetor.android.mwallet.view.MainMenuFragment;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import walletserver.WalletServer;

/**
 * Pay a merchant by its EMV merchant-presented QR code, from the purchase item of the home:
 * the scanner hands the code back, the app checks it, shows its values and asks for the tip, and
 * the server names the merchant's biller for the confirmation; bad codes and unknown merchants
 * are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class EmvQrPaymentTest {

    /** Merchant M1234567 of network com.example.pay (template 26), 100.5 EGP, the tip asked for (55 = 01). */
    private static final String PAYLOAD = "000201010212" + "26310015com.example.pay0108M1234567" + "52045812" + "5303818"
            + "5405100.5" + "550201" + "5802EG" + "5910Cairo Cafe" + "6005Cairo" + "62170103***0506REF123";

    /**
     * Each test starts this through purchaseScreen, and the After method stops it without a null
     * check.
     */
    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
        // Clears the defaults that scanWaitsForTheCameraPolicy sets, so the camera check does not
        // carry into other tests in the same process.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of());
        FirebaseRemoteMessage.getOrCreateInstance().getConfigs().clear();
    }

    /** The code with its CRC (CRC-16/CCITT-FALSE over the payload and "6304"). */
    private static String signed(String payload) {
        // CRC-16 starts at 0xFFFF; each byte is XORed into the high byte, then eight shifts
        // follow, XORing 0x1021 whenever bit 15 was set. "6304" is the CRC field's tag and length,
        // and it is checked along with the payload.
        int crc = 0xFFFF;
        for (byte b : (payload + "6304").getBytes(StandardCharsets.UTF_8)) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                // crc is an int, so bits shifted above bit 15 build up, but they never flow back
                // down, and the final mask keeps the correct 16 bits.
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        // The CRC is written as four uppercase hex digits, so a value under 0x1000 is zero-padded.
        return payload + "6304" + String.format("%04X", crc & 0xFFFF);
    }

    /** The text a QR scanner reads from the printed code: the code drawn as a QR symbol, then decoded. */
    private static String scanned(String code) throws Exception {
        // Draws the code as a 300×300 QR symbol.
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Opaque black for set modules and white for the rest, one ARGB int per pixel, row
                // by row.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        RGBLuminanceSource image = new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels);
        // The hybrid binarizer turns the image back into bits; the decoded text is what the
        // scanner would hand over.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(image))).getText();
    }

    /** From home, the purchase item's biller screen. */
    private Activity purchaseScreen() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        MainMenuFragment menu = (MainMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeContentFrame);
        GridView grid = menu.getView().findViewById(R.id.gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ListLinkObject item = (ListLinkObject) grid.getAdapter().getItem(i);
            // Item 5 opens the purchase biller screen.
            if (item != null && item.getId() == 5) {
                grid.getAdapter().getView(i, null, grid).performClick();
            }
        }
        AppHost.settle();
        Activity screen = AppHost.next(home);
        // Drains every intent started for a result so far, so the scan request is the next one
        // read, and the camera test can expect none.
        while (Shadows.shadowOf(screen).getNextStartedActivityForResult() != null) {
            // the screens started so far
        }
        return screen;
    }

    /** Taps the scan button; the scanner (another app) hands the text it read back as the result. */
    private static void scan(Activity screen, String text) throws Exception {
        screen.findViewById(R.id.scan_button).performClick();
        ShadowActivity.IntentForResult request = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", request.intent.getAction());
        // The read text comes back in the SCAN_RESULT extra with RESULT_OK, as the scanner app
        // returns it.
        Shadows.shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        AppHost.settle();
    }

    private static String field(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    private static String shownMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message dialog must still be showing, not only created.
        assertTrue(dialog != null && dialog.isShowing());
        return Shadows.shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void merchantCodeGoesToItsConfirmationWithTheTip() throws Exception {
        Activity screen = purchaseScreen();
        scan(screen, scanned(signed(PAYLOAD)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emvqr_layout).getVisibility());
        assertEquals("Cairo Cafe", field(screen, R.id.emvqr_merchant_name_input));
        assertEquals("100.5", field(screen, R.id.emvqr_amount_input));
        // The amount comes from the code, and the field is not editable.
        assertFalse(screen.findViewById(R.id.emvqr_amount_input).isEnabled());
        ((EditText) screen.findViewById(R.id.emvqr_tips_input)).setText("5");
        // Typing the tip alone stores it in the QR wrapper, before Next is tapped.
        assertEquals("5", EMVQRManager.getInstance().getEMVQRWrapper().getTips());
        screen.findViewById(R.id.next_button).performClick();
        AppHost.settle();
        Intent confirm = Shadows.shadowOf(screen).getNextStartedActivity();
        // A known merchant leads to the prepaid confirmation screen.
        assertEquals(ConfirmPrePaidBillActivity.class.getName(), confirm.getComponent().getClassName());
    }

    @Test
    public void codeWithoutTheTipIndicatorAsksNoTip() throws Exception {
        Activity screen = purchaseScreen();
        // Removing "550201" drops the whole tip element (tag 55, length 02, value 01); signing
        // again keeps the CRC valid, and the text is passed on without drawing a QR symbol.
        scan(screen, signed(PAYLOAD.replace("550201", "")));
        assertEquals("Cairo Cafe", field(screen, R.id.emvqr_merchant_name_input));
        // With no tip indicator, the tip field is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.emvqr_tips_input).getVisibility());
    }

    @Test
    public void codeWithWrongCrcIsRefused() throws Exception {
        Activity screen = purchaseScreen();
        String code = signed(PAYLOAD);
        // Swaps the four CRC digits for a value that is sure to differ from the real one.
        scan(screen, code.substring(0, code.length() - 4) + (code.endsWith("0000") ? "0001" : "0000"));
        assertEquals(screen.getString(R.string.invalid_qr_code_msg), shownMessage());
        // The code is refused, and its values are never shown.
        assertEquals(View.GONE, screen.findViewById(R.id.emvqr_layout).getVisibility());
    }

    @Test
    public void merchantTheServerDoesNotKnowHasNoBiller() throws Exception {
        Activity screen = purchaseScreen();
        // The replacement id has the same eight characters, so the length field 08 still fits and
        // the code stays well formed; only the merchant changes.
        scan(screen, signed(PAYLOAD.replace("M1234567", "M7654321")));
        screen.findViewById(R.id.next_button).performClick();
        AppHost.settle();
        // The refusal comes after Next, when the server is asked for the merchant's biller.
        assertEquals(screen.getString(R.string.biller_not_found_error), shownMessage());
    }

    @Test
    public void scanWaitsForTheCameraPolicy() throws Exception {
        // Turns on the runtime privacy checks with a camera entry and its English description.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of(RemoteConfigKeys.PrivacyPolicyConfig.name(),
                "{\"isActive\": true, \"platform\": \"Android\", \"privacyPolicyConfig\": {\"privacyPolicyUrl\": \"https://policy.example\","
                        + " \"enablePrivacyPolicyRunTimeChecks\": true, \"privacyPolicyRunTimeChecks\": {\"camera\": {\"description_en\": \"The camera reads codes\"}}}}"));
        Activity screen = purchaseScreen();
        screen.findViewById(R.id.scan_button).performClick();
        // No scanner is started before the camera notice is accepted.
        assertNull(Shadows.shadowOf(screen).getNextStartedActivityForResult());
        assertEquals("The camera reads codes", shownMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        // Accepting the notice starts the scanner.
        assertEquals("com.google.zxing.client.android.SCAN", Shadows.shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }
}
