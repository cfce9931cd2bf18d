// Stand-in for Google sign-in's GoogleSignInOptions: what a sign-in asks for, parcelable so that
// it can cross the sign-in binder. No caller reads an option, so it carries none (and writes
// nothing to a parcel); DEFAULT_SIGN_IN is the default.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInOptions implements Parcelable {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new Parcelable.Creator<GoogleSignInOptions>() {
        @Override
        public GoogleSignInOptions createFromParcel(Parcel parcel) {
            // Reads nothing from the parcel, while the real creator reads back the requested
            // scopes and other options.
            return new GoogleSignInOptions();
        }

        @Override
        public GoogleSignInOptions[] newArray(int size) {
            return new GoogleSignInOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
