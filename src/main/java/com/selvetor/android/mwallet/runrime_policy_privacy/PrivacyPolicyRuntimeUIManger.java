/*
 * Decides whether a step needs the privacy policy accepted and shows the dialog that asks for it,
 * using the remote configuration from PolicyPrivacyConfigManger and a private SharedPreferences
 * file. Callers first ask isPolicyAcceptanceRequired and, when it returns true, call showPolicy
 * with the action to run once the policy is accepted. An acceptance is stored under the step's
 * enum name, which is also the key looked up in the run-time checks map, so the two lookups agree.
 */
package com.selvetor.android.mwallet.runrime_policy_privacy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.firebase_personlization.model.PrivacyPolicyConfig;
import com.selvetor.android.mwallet.firebase_personlization.model.PrivacyPolicyRunTimeChecks;
import com.selvetor.android.mwallet.smartwallet.R;

import java.util.HashMap;

/**
 * Shows the privacy policy before a step that needs it (login, the contact list, the camera) and
 * keeps, per step, that the user accepted it, so that it is asked for once.
 */
public class PrivacyPolicyRuntimeUIManger {

    /** The steps the policy is asked for; their names are the keys of the run-time checks. */
    public enum Type {
        /**
         * Constant names serve as text keys in both the configuration map and the stored
         * preferences, so renaming one forgets earlier acceptances and must also match the
         * configuration.
         */
        login,
        contact_list,
        camera
    }

    private static final String PREFERENCES = "privacy_policy";

    private static PrivacyPolicyRuntimeUIManger instance;

    public static synchronized PrivacyPolicyRuntimeUIManger getInstance() {
        if (instance == null) {
            instance = new PrivacyPolicyRuntimeUIManger();
        }
        return instance;
    }

    /**
     * Whether the policy must be accepted before the step: the run-time checks are on, they name
     * the step, and the user has not accepted it for this step yet.
     */
    public boolean isPolicyAcceptanceRequired(Type type) {
        BasePolicyPrivacyConfig config = PolicyPrivacyConfigManger.getInstance().getPrivacyPolicyConfig();
        // With run-time checks turned off, no step asks, whatever acceptances are stored.
        if (!config.isRunTimeChecksEnabled()) {
            return false;
        }
        HashMap<String, PrivacyPolicyRunTimeChecks> checks = config.getPrivacyPolicyRunTimeChecks();
        // A step missing from the map never asks; isAccepted comes last, so the preferences are
        // only read when the step is configured.
        return checks != null && checks.containsKey(type.name()) && !isAccepted(type);
    }

    /**
     * Shows the step's policy text with the policy's link. Accepting keeps it for the step and
     * then runs onAccepted (when given); cancelling leaves the step undone.
     */
    public void showPolicy(FragmentActivity activity, Type type, Runnable onAccepted) {
        BasePolicyPrivacyConfig config = PolicyPrivacyConfigManger.getInstance().getPrivacyPolicyConfig();
        PrivacyPolicyConfig policy = config.getPrivacyPolicyConfig();
        HashMap<String, PrivacyPolicyRunTimeChecks> checks = config.getPrivacyPolicyRunTimeChecks();
        PrivacyPolicyRunTimeChecks check = checks == null ? null : checks.get(type.name());
        // Stays null when the step has no check, and the dialog then shows no message, only the
        // link.
        String description = null;
        if (check != null) {
            // The Arabic text is chosen only when the first locale's language is "ar"; every other
            // language gets the English text.
            boolean arabic = "ar".equals(activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
            description = arabic ? check.getDescription_ar() : check.getDescription_en();
        }
        TextView link = new TextView(activity);
        link.setText(policy.getPrivacyPolicyUrl());
        link.setOnClickListener(new PrivacyPolicyLinkClickListener(this, policy, activity));
        // The dialog can't be cancelled, so back or a touch outside cannot close it and only the
        // two buttons do; cancel stores nothing, so the step asks again next time.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_policy_title)
                .setMessage(description)
                .setView(link)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_policy_accept, (dialog, which) -> {
                    // Stored before the callback runs, so a call to isPolicyAcceptanceRequired
                    // made from onAccepted already sees the step as accepted.
                    preferences(activity).edit().putBoolean(type.name(), true).apply();
                    if (onAccepted != null) {
                        onAccepted.run();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private boolean isAccepted(Type type) {
        // Reads the same file that showPolicy writes through the activity, because preferences are
        // kept per app and per name.
        return preferences(MwalletBaseApplicationClass.getAppContext()).getBoolean(type.name(), false);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
