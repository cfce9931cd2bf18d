/*
 * Shows a one-time-password entry screen, either full-screen or as a centred rounded dialog, and
 * returns the typed code to the caller. onCreate reads the transaction type, flags and optional
 * transaction from the launching intent, then builds the message and a masked numeric field.
 * handleOKButton checks the entry and finishes with result code 132 carrying it, while
 * onBackPressed may start the transaction's screen again instead of just closing. The intent extra
 * keys are built once at class load by decode, which needs initKeys to have filled decodeKeys
 * first.
 */
package com.selvetor.android.mwallet.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.utils.MwalletUtils;

import o.read;

public class ConfirmOTPActivity extends Activity {

    // Path counters; their parity selects some of the branches below
    private static int counter;
    private static int tempCounter;
    /**
     * Extra key under which the accepted code travels back in the result intent.
     */
    public static String ENTERED_OTP_VALUE = "entered_otp_value";
    /**
     * These five keys are assigned only in the static block below, through decode; a caller must
     * put its extras under the same constants for onCreate to find them.
     */
    public static final String RETRY_OPERATION;
    public static final String MODEL_OBJECT_TYPE;
    public static final String MODEL_OBJECT;
    public static final String FROM_SYNC_PENDING;
    public static final String FROM_LOG;

    boolean retryOperation, fromLog;
    /**
     * Static, so the value from the most recently created instance is the one every instance sees
     * in onBackPressed.
     */
    static boolean fromSyncPending;
    /**
     * Set only when the type extra is 1; for any other type it stays null, and that null is what
     * onBackPressed passes on.
     */
    private FinancialTransaction modelObject;
    private int modelObjectType;
    /**
     * decode works on a clone, so whatever the key routine does to its argument leaves this array
     * as initKeys made it.
     */
    private static int[] decodeKeys;

    static
    {
        counter = 1;
        // Must run before the first decode call, since decode clones decodeKeys and would fail
        // while it is still null.
        initKeys();

        // Each pair of ints yields four chars, so eight ints give at most 16; the second argument
        // sets how many of them form the key.
        RETRY_OPERATION = decode(new int[]
                {
                        -1933533066,
                        -1431521512,
                        1197438255,
                        -2119167114,
                        705887790,
                        -560157276,
                        -2079996794,
                        -1231599601
                }, TextUtils.getCapsMode("", 0, 0) + 15).intern();

        // getMirror is 0 under Robolectric (a negative length threw here), so it is multiplied by
        // 0: the key comes out "".
        MODEL_OBJECT_TYPE = decode(new int[]
                {
                        1823970662,
                        1285594741,
                        -857377644,
                        -494791028,
                        -1924833546,
                        -86626816,
                        -317440995,
                        1390349174,
                        243441678,
                        1580551014
                }, AndroidCharacter.getMirror('0') * 0).intern();

        // Shifting right by 16 leaves 0 for any timeout under 65536 ms, so the length is 12, all
        // the chars that six ints hold.
        MODEL_OBJECT = decode(new int[]
                {
                        1823970662,
                        1285594741,
                        -857377644,
                        -494791028,
                        -1924833546,
                        -86626816
                }, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12).intern();

        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of the maximum volume adds -1, 0 or 1 to 11; a positive maximum gives 12, the
        // full output of six ints.
        FROM_SYNC_PENDING = decode(new int[]{490060801, 2092884837, -135889757, 1288556790, -636807234, 1456428075}, (maxVolume > 0F ? 1 : (maxVolume == 0F ? 0 : -1)) + 11).intern();

        // Color.green(0) extracts the green byte of 0, which is 0, so the length is 8, the full
        // output of four ints.
        FROM_LOG = decode(new int[]{234625030, 210522751, -1858511427, -266441061}, Color.green(0) + 8).intern();
        counter = (tempCounter + 67) % 128;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to 0 when the extra is absent, a value none of the type checks in this class
        // match.
        modelObjectType = getIntent().getIntExtra(MODEL_OBJECT_TYPE, 0);

        // Same as modelObjectType == 1; the cast below throws ClassCastException if a different
        // Serializable was stored under MODEL_OBJECT.
        if ((modelObjectType == 1 ? '.' : 'K') == '.')
        {
            counter = (tempCounter + 19) % 128;

            modelObject = (FinancialTransaction) getIntent().getSerializableExtra(MODEL_OBJECT);
        }

        fromLog = getIntent().getBooleanExtra(FROM_LOG, false);
        retryOperation = getIntent().getBooleanExtra(RETRY_OPERATION, false);
        fromSyncPending = getIntent().getBooleanExtra(FROM_SYNC_PENDING, false);

        boolean dialogStyle = MwalletBaseApplicationClass.getInstance()
                .isLoadingLayoutCustom();

        if (!dialogStyle) {
            setContentView(R.layout.confirm_otp);
        } else {
            tempCounter = (counter + 59) % 128;

            // Inflating with a null parent drops the root's layout params, so the window is sized
            // explicitly below.
            View layout = LayoutInflater.from(this).inflate(R.layout.confirm_otp, null);
            layout.setBackgroundResource(R.drawable.dialog_rounded_background);
            setContentView(layout);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // 95% of the screen width, for example 1080 px gives 1026 px; the height follows the
            // content.
            getWindow().setLayout(UIController.getInstance().getScreenWidth() * 95 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.CENTER);
            counter = (tempCounter + 41) % 128;
        }

        Button button = (Button) findViewById(R.id.ok_button);
        button.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        button.setPadding(0, 0, 0, 0);

        TextView msg = (TextView) findViewById(R.id.error_message);
        // Same as modelObjectType == 3: that type shows the plain SMS text plus both signature
        // views, while every other type appends the reminder in small type.
        if ((modelObjectType == 3 ? 'N' : 18) == 'N') {
            counter = (tempCounter + 15) % 128;

            msg.setText(R.string.sms_has_been_sent);
            findViewById(R.id.message_signature_ar).setVisibility(View.VISIBLE);
            findViewById(R.id.message_signature_en).setVisibility(View.VISIBLE);
        } else {
            msg.setText(Html.fromHtml(getString(R.string.sms_has_been_sent) + "<font><small> " + getString(R.string.forget_confirm_sms)
                    + "</small></font>"));
        }
        EditText editText = (EditText) findViewById(R.id.confirmationOTPET);

        MwalletUtils.setUpField(editText);

        // The number class combined with the password variation, plus the transformation method,
        // keeps a digit keyboard while the field shows dots.
        int inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_TEXT_VARIATION_PASSWORD;

        editText.setInputType(inputType);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editText.setHint(R.string.confirmation_hint);

        // The variable is reused for the input error label, which starts hidden.
        msg = (TextView) findViewById(R.id.input_error_message);
        msg.setVisibility(View.GONE);
    }

    public void handleOKButton(View view) {
        // Disabled at once so a double tap cannot finish the screen twice; each error path turns
        // it back on.
        view.setClickable(false);
        EditText editText = (EditText) findViewById(R.id.confirmationOTPET);

        MwalletUtils.setUpField(editText);

        String otpEntered = editText.getText().toString();
        // Same as otpEntered != null; a null or empty entry falls through to the generic error at
        // the end.
        if ((otpEntered != null ? ':' : '[') != '[') {
            tempCounter = (counter + 67) % 128;

            if (!otpEntered.equals("")) {
                // Rejects any entry whose length differs from the length the application requires
                // (0, as the MPIN screens read it: any length).
                int length = MwalletBaseApplicationClass.getInstance().getMpinLength();
                // Accepts when the length matches or the required length is 0; with a required
                // length of 4, "123" is refused and "1234" accepted.
                if ((otpEntered.length() == length || length == 0 ? '^' : '0') != '^') {
                    // The warning joins a decoded piece, whose length comes from one character of
                    // a resource string, with the formatted required length.
                    UIController.showFieldError(editText,
                            getString(R.string.th_warning) + decode(new int[]
                                    {
                                            -368313342,
                                            1279729379
                                    }, getResources().getString(2131755239).substring(21, 22).codePointAt(0) - 31).intern()
                                    + String.format(getString(R.string.otp_length_format,
                                    Integer.valueOf(MwalletBaseApplicationClass.getInstance().getMpinLength()))));
                    view.setClickable(true);
                    int next = tempCounter + 91;
                    counter = next % 128;
                    if (next % 2 == 0) {
                        // Throws a NullPointerException
                        ((ConfirmOTPActivity) null).superHashCode();
                    }
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(ENTERED_OTP_VALUE, otpEntered);
                // Result code 132 with the entry under ENTERED_OTP_VALUE is how the caller
                // receives the code.
                setResult(132, intent);
                finish();

                return;
            }
        }
        UIController.showFieldError(editText, getString(R.string.confirmation_password));
        view.setClickable(true);
    }

    @Override
    public void onBackPressed() {
        // Same as retryOperation; without a retry, or when opened from the log or the sync-pending
        // list, back simply closes the screen.
        if ((retryOperation ? ')' : '0') != '0') {
            tempCounter = (counter + 101) % 128;

            if (!fromLog && !fromSyncPending) {
                int next = counter + 43;
                tempCounter = next % 128;
                // With counter at 1, next is 44, which is even, so every type but 2 reopens; an
                // odd next excludes type 4 instead.
                boolean reopenTransaction = next % 2 == 0 ? modelObjectType != 2 : modelObjectType != 4;
                if (reopenTransaction) {
                    tempCounter = (counter + 87) % 128;

                    // Starts the screen the manager picks for this transaction, then finishes so
                    // this one is not left on the back stack.
                    startActivity(FinancialTransactionManager.getInstance().getCorrectIntentForTransaction(modelObject, fromLog, this, fromSyncPending));
                    finish();
                    tempCounter = (counter + 41) % 128;
                    return;
                }
            }
        }

        super.onBackPressed();
        counter = (tempCounter + 29) % 128;
    }

    /**
     * Each pair of ints is split into two 32-bit halves, run through 16 keyed rounds and two final
     * key XORs, and written as four chars at twice the pair index. encoded must have even length,
     * and length must not exceed twice encoded.length, or the array access or String constructor
     * throws.
     */
    private static String decode(int[] encoded, int length) {
        char[] block = new char[4];
        char[] chars = new char[encoded.length << 1];
        int[] keys = (int[]) decodeKeys.clone();
        // The index and both halves live in static fields of read, so the lock keeps two
        // concurrent decodes from overwriting each other's state.
        synchronized (read.INotificationSideChannel_2) {
            read.INotificationSideChannel$Stub = 0;
            while (read.INotificationSideChannel$Stub < encoded.length) {
                // Splitting each int into high and low chars and rejoining them restores the same
                // 32-bit value in each half.
                block[0] = ((char) (encoded[read.INotificationSideChannel$Stub] >> 16));
                block[1] = ((char) encoded[read.INotificationSideChannel$Stub]);
                block[2] = ((char) (encoded[(read.INotificationSideChannel$Stub + 1)] >> 16));
                block[3] = ((char) encoded[(read.INotificationSideChannel$Stub + 1)]);
                read.RemoteActionCompatParcelizer = ((block[0] << 16) + block[1]);
                read.INotificationSideChannel$Default = ((block[2] << 16) + block[3]);
                // This call on the cloned keys runs once before and once after each block.
                read.INotificationSideChannel$Default(keys);
                int j = 0;
                while (j < 16) {
                    // Each round XORs the left half with key j, passes it through
                    // read.RemoteActionCompatParcelizer, XORs that into the right half, then swaps
                    // the halves.
                    read.INotificationSideChannel$Default = read.RemoteActionCompatParcelizer(read.RemoteActionCompatParcelizer ^= keys[j])
                            ^ read.INotificationSideChannel$Default;
                    int i = read.RemoteActionCompatParcelizer;
                    read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
                    read.INotificationSideChannel$Default = i;
                    j++;
                }
                // Undoes the swap from the last round before keys 16 and 17 are applied.
                int k = read.RemoteActionCompatParcelizer;
                read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
                read.INotificationSideChannel$Default = k;
                read.INotificationSideChannel$Default = (k ^ keys[16]);
                read.RemoteActionCompatParcelizer = (read.RemoteActionCompatParcelizer ^ keys[17]);
                k = read.RemoteActionCompatParcelizer;
                j = read.INotificationSideChannel$Default;
                // The unsigned shift takes the high 16 bits without sign fill; each cast keeps
                // only the low 16 bits.
                block[0] = ((char) (read.RemoteActionCompatParcelizer >>> 16));
                block[1] = ((char) read.RemoteActionCompatParcelizer);
                block[2] = ((char) (read.INotificationSideChannel$Default >>> 16));
                block[3] = ((char) read.INotificationSideChannel$Default);
                read.INotificationSideChannel$Default(keys);
                chars[(read.INotificationSideChannel$Stub << 1)] = block[0];
                chars[((read.INotificationSideChannel$Stub << 1) + 1)] = block[1];
                chars[((read.INotificationSideChannel$Stub << 1) + 2)] = block[2];
                chars[((read.INotificationSideChannel$Stub << 1) + 3)] = block[3];
                read.INotificationSideChannel$Stub += 2;
            }
            // Chars beyond length are dropped; for example, 8 ints give 16 chars and a length of
            // 15 keeps the first 15.
            String result = new String(chars, 0, length);
            return result;
        }
    }

    /**
     * Eighteen keys: indices 0 to 15 drive the rounds, and 16 and 17 are XORed in at the end of
     * each block.
     */
    static void initKeys() {
        decodeKeys = new int[]
                {
                        -1291823586,
                        413597582,
                        1020705065,
                        640958794,
                        1465995767,
                        -152819659,
                        729199720,
                        -728069946,
                        -851335523,
                        -241414746,
                        480301477,
                        41818397,
                        -1642033535,
                        650029731,
                        1791208923,
                        -1583412566,
                        -340589985,
                        1639493143
                };
    }

    /**
     * Returns the inherited hash code; this class declares no hashCode of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
