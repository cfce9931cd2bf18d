/*
 * Declares the screen the app opens first, a single value for now.
 */
package com.selvetor.android.mwallet.constants;

/**
 * App-wide constants.
 */
public class Constants {

    /** The screen the app opens first, before activation and login. */
    public enum StartScreen {
        VERIFY_MOBILE_NUMBER
    }
}
