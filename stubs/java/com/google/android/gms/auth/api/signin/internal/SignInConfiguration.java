// Stand-in for Google sign-in's SignInConfiguration, as zzx builds it from a parcel: a name (the
// string of field 2) and the sign-in options (field 5).
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInConfiguration {
    public final String name;
    public final GoogleSignInOptions options;

    public SignInConfiguration(String name, GoogleSignInOptions options) {
        this.name = name;
        this.options = options;
    }
}
