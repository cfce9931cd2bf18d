package com.selvetor.android.mwallet.controller.error;

/**
 * What shows the app's errors to the user (view.ErrorHandler).
 */
public interface EMEErrorHandler {
}
