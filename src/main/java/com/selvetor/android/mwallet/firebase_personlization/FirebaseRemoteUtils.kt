/*
 * Declares an empty class, FirebaseRemoteUtilsKt, with no fields or methods.
 */
package com.selvetor.android.mwallet.firebase_personlization

class FirebaseRemoteUtilsKt
