/*
 * Third step of a wizard in which the user picks a purpose of transaction from a radio group and
 * submits it. onCreateView inflates the layout and reads the Biller from the activity intent. When
 * the biller defines an extra account key equal to a decoded key, it shows and keeps that key's
 * label. The submit button calls submit(), which maps the checked radio button to a
 * PurposeOfTransaction and starts a LoadingScreen with WesternUnionWizardThirdFragment$2 and
 * WesternUnionWizardThirdFragment$3 built on this fragment. The static accessors let $2 read and
 * set the private label, account values and bills, and $2 relies on submit having set purpose
 * first.
 */
package com.selvetor.android.mwallet.view.transactions.western;

import com.selvetor.android.mwallet.smartwallet.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.WesternUnion;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountKey;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValues;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;

import java.util.Iterator;
import java.util.List;

import o.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;

public class WesternUnionWizardThirdFragment extends Fragment {
    private View rootView;
    private RadioGroup purposeGroup;
    /**
     * Filled by WesternUnionWizardThirdFragment$2 through setBills; within this class it is read
     * only through getBills.
     */
    private List<Bill> bills;
    /**
     * Set by WesternUnionWizardThirdFragment$2 from the intent extras, not by this class's
     * lifecycle methods.
     */
    private ComplexBillingAccountValues accountValues;

    /**
     * Chosen in submit; stays null until a recognised radio button has been checked at a submit.
     */
    WesternUnion.PurposeOfTransaction purpose;
    /**
     * Label of the matching extra account key found in onCreateView; null when no key matched, in
     * which case $2 sets no label on the purpose entry.
     */
    private String label;

    Biller biller;

    static int counterA = 0;
    static int counterB = 1;

    /**
     * Passed to the char decoder and multiplied into each char's mask in decode.
     */
    private static long decodeKey = -7134946391348461397L;

    /**
     * Static accessors like this take the fragment explicitly so other code in the package, such
     * as WesternUnionWizardThirdFragment$2, can read and set its fields.
     */
    static Biller getBiller(WesternUnionWizardThirdFragment fragment) {
        int i = counterB + 101;
        counterA = i % 128;
        Biller result = fragment.biller;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    static List<Bill> getBills(WesternUnionWizardThirdFragment fragment) {
        int i = counterA + 45;
        counterB = i % 128;
        List<Bill> list = fragment.bills;
        if (i % 2 == 0) {
            int unused = 35 / 0;
        }
        int i2 = counterA + 17;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            ((WesternUnionWizardThirdFragment) null).hashCode();
        }
        return list;
    }

    static ComplexBillingAccountValues getAccountValues(WesternUnionWizardThirdFragment fragment) {
        int i = counterB + 3;
        counterA = i % 128;
        ComplexBillingAccountValues values = fragment.accountValues;
        if (i % 2 != 0) {
            ((WesternUnionWizardThirdFragment) null).hashCode();
        }
        int i2 = counterA + 51;
        counterB = i2 % 128;
        return values;
    }

    /**
     * Returns the stored value, so a caller can assign and use it in one expression; setBills
     * follows the same pattern.
     */
    static ComplexBillingAccountValues setAccountValues(WesternUnionWizardThirdFragment fragment,
            ComplexBillingAccountValues values) {
        int i = counterB + 35;
        counterA = i % 128;
        fragment.accountValues = values;
        int i2 = counterB + 85;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            ((WesternUnionWizardThirdFragment) null).hashCode();
        }
        return values;
    }

    static String getLabel(WesternUnionWizardThirdFragment fragment) {
        int i = counterA + 79;
        counterB = i % 128;
        String str = fragment.label;
        int i2 = counterA + 25;
        counterB = i2 % 128;
        return str;
    }

    static List<Bill> setBills(WesternUnionWizardThirdFragment fragment, List<Bill> list) {
        int i = counterB + 111;
        counterA = i % 128;
        fragment.bills = list;
        int i2 = counterB + 101;
        counterA = i2 % 128;
        return list;
    }

    static WesternUnion.PurposeOfTransaction getPurpose(WesternUnionWizardThirdFragment fragment) {
        int i = counterB + 49;
        counterA = i % 128;
        WesternUnion.PurposeOfTransaction result = fragment.purpose;
        if (i % 2 != 0) {
            ((WesternUnionWizardThirdFragment) null).hashCode();
        }
        int i2 = counterB + 71;
        counterA = i2 % 128;
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        int i = counterA + 27;
        counterB = i % 128;
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        this.rootView = inflater.inflate(R.layout.fragment_western_union_wizard_third, container, false);
        // The Biller must be present in the intent extras under the decoded key, since the next
        // statement dereferences it.
        this.biller = (Biller) getActivity().getIntent().getExtras()
                .get(decode(new char[]{}, 1 - TextUtils.getOffsetAfter("", 0)).intern());
        Iterator<ComplexBillingAccountKey> it = this.biller.getBillTypeExtraRefKeys()
                .getExtraBillingAcctKeys().iterator();
        ComplexBillingAccountKey complexBillingAccountKey;
        // Linear search: the loop exits with the first key equal to the decoded string, or with
        // null after the last key.
        do {
            if (!it.hasNext()) {
                complexBillingAccountKey = null;
                break;
            }
            complexBillingAccountKey = it.next();
        } while (!complexBillingAccountKey.getKey()
                .equals(decode(new char[]{}, 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()));
        TextView labelView = (TextView) this.rootView.findViewById(R.id.wu_purpose_label);
        if (complexBillingAccountKey != null) {
            int i2 = counterA + 49;
            counterB = i2 % 128;
            // Assigns the label field and shows it in one step, so the stored label and the
            // on-screen text match.
            labelView.setText(this.label = complexBillingAccountKey.getLabel());
            int i3 = counterB + 71;
            counterA = i3 % 128;
        }
        // Cached for submit, which looks the group up again if this is still null.
        this.purposeGroup = (RadioGroup) this.rootView.findViewById(R.id.wu_purpose_group);
        ((Button) this.rootView.findViewById(R.id.wu_purpose_submit_button)).setOnClickListener(new View.OnClickListener() {
            private int clickCounterA;
            private int clickCounterB = 1;

            @Override
            public void onClick(View v) {
                // Passes the clicked button on so submit can toggle its clickability.
                int i = clickCounterB + 97;
                clickCounterA = i % 128;
                WesternUnionWizardThirdFragment.this.submit(v);
                int i2 = clickCounterB + 21;
                clickCounterA = i2 % 128;
            }
        });
        return this.rootView;
    }

    protected void submit(final View v) {
        int i = counterB + 25;
        counterA = i % 128;
        // Clicks are blocked only while the purpose is read; the button is enabled again before
        // the loading screen starts.
        v.setClickable(false);
        if (this.purposeGroup == null) {
            this.purposeGroup = (RadioGroup) this.rootView.findViewById(R.id.wu_purpose_group);
        }
        // getCheckedRadioButtonId returns -1 when nothing is checked; no case then matches, so
        // purpose keeps its previous value.
        switch (this.purposeGroup.getCheckedRadioButtonId()) {
            case R.id.wu_purpose_family_support:
                this.purpose = WesternUnion.PurposeOfTransaction.FAMILY_SUPPORT;
                break;
            case R.id.wu_purpose_regular_labor_transfer:
                this.purpose = WesternUnion.PurposeOfTransaction.REGULAR_LABOR_TRANSFER;
                break;
            case R.id.wu_purpose_travel_and_tourism:
                this.purpose = WesternUnion.PurposeOfTransaction.TRAVEL_AND_TOURISM;
                break;
            case R.id.wu_purpose_education: {
                int i2 = counterB + 85;
                counterA = i2 % 128;
                this.purpose = WesternUnion.PurposeOfTransaction.EDUCATION;
                break;
            }
            case R.id.wu_purpose_hospitalization: {
                this.purpose = WesternUnion.PurposeOfTransaction.HOSPITALIZATION_AND_MEDICAL_TREATMENT;
                int i2 = counterB + 19;
                counterA = i2 % 128;
                break;
            }
            case R.id.wu_purpose_emergency_need: {
                int i2 = counterB + 63;
                counterA = i2 % 128;
                this.purpose = WesternUnion.PurposeOfTransaction.EMERGENCY_NEED;
                if (i2 % 2 != 0) {
                    ((WesternUnionWizardThirdFragment) null).hashCode();
                }
                break;
            }
            case R.id.wu_purpose_savings:
                this.purpose = WesternUnion.PurposeOfTransaction.SAVINGS;
                break;
            case R.id.wu_purpose_gifts: {
                int i2 = counterB + 1;
                counterA = i2 % 128;
                this.purpose = WesternUnion.PurposeOfTransaction.GIFTS;
                if (i2 % 2 != 0) {
                    ((WesternUnionWizardThirdFragment) null).hashCode();
                }
                break;
            }
        }
        v.setClickable(true);
        FragmentActivity activity = getActivity();
        // A fresh task pair per tap; the $2 task reads purpose and label from this fragment, so
        // both must be set above.
        WesternUnionWizardThirdFragment$2 paymentTask = new WesternUnionWizardThirdFragment$2(this);
        WesternUnionWizardThirdFragment$3 doneTask = new WesternUnionWizardThirdFragment$3(this);
        // Built with an empty title and the please-wait message; the LoadingScreen object is not
        // kept here.
        new LoadingScreen(activity, paymentTask, doneTask, "", getString(R.string.please_wait_msg_loading), true);
    }

    // Decodes an encoded string constant.
    private static String decode(char[] encoded, int length) {
        // The char array from RemoteActionCompatParcelizer is unmasked in place from index 4 on.
        // Each char is XORed with chars[i % 4] and with (i - 4) * decodeKey, narrowed to a char;
        // at i = 5 that is chars[1] and 1 * decodeKey. The first four chars serve only as that
        // mask and are dropped, so the array needs at least four entries or new String throws.
        String result;
        // The loop index and offset live in static fields of
        // MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal, so this lock keeps
        // concurrent decodes from corrupting each other.
        synchronized (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer) {
            char[] chars = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer(decodeKey,
                    encoded, length);
            MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel = 4;
            while (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
                    < chars.length) {
                MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
                        - 4;
                chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel] = (char) (int) (chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel]
                        ^ chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
                        % 4]
                        ^ MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub
                        * decodeKey);
                MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel++;
            }
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }
}
