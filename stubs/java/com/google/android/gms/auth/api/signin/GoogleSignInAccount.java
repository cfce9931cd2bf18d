// Stand-in for Google sign-in's GoogleSignInAccount: a signed-in account, parcelable so that it
// can cross the sign-in binder. No sign-in happens here, and no caller reads anything from an
// account, so it carries no details (and writes nothing to a parcel).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInAccount implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel parcel) {
            // Reads nothing from the parcel, while the real creator reads the account's fields
            // back.
            return new GoogleSignInAccount();
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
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
