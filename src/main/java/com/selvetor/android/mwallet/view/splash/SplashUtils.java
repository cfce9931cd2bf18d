/*
 * Declares an empty class with no fields or methods.
 */
package com.selvetor.android.mwallet.view.splash;

public class SplashUtils  {
}
