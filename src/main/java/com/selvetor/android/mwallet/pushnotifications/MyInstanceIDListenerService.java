package com.selvetor.android.mwallet.pushnotifications;

/**
 * Declares an empty class that has no members.
 */
public class MyInstanceIDListenerService {}
