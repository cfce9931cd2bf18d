/*
 * Holds a lookup table from StartupMode ordinals to small switch labels: ACTIVATION maps to 1,
 * SIGNUP to 2, and any other constant stays 0.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;

class UIController$29 {

    static final int $SwitchMap$com$selvetor$android$mwallet$controller$MwalletBaseApplicationClass$StartupMode[];
    // counters that steer the parity check below
    private static int extraValue;
    private static int extra;

    static
    {
        extra = 1;
        // Sizing the table by values().length gives every constant a slot, so a lookup by ordinal
        // cannot go out of bounds.
        $SwitchMap$com$selvetor$android$mwallet$controller$MwalletBaseApplicationClass$StartupMode = new int[MwalletBaseApplicationClass.StartupMode.values().length];
        // Each entry has its own try, so a constant missing from the enum at run time throws
        // NoSuchFieldError only for that entry and leaves the rest filled.
        try {
            $SwitchMap$com$selvetor$android$mwallet$controller$MwalletBaseApplicationClass$StartupMode[MwalletBaseApplicationClass.StartupMode.ACTIVATION.ordinal()] = 1;
            // extra is 1 here, so sum is 56 and extraValue becomes 56.
            int sum = extra + 55;
            extraValue = sum % 128;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        try {
            $SwitchMap$com$selvetor$android$mwallet$controller$MwalletBaseApplicationClass$StartupMode[MwalletBaseApplicationClass.StartupMode.SIGNUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        // With extraValue at 56, next is 99, odd, so the branch is skipped.
        int next = extraValue + 43;
        extra = next % 128;
        if (next % 2 == 0) {
            int dummyValue = 35 / 0;
        }
    }
}
