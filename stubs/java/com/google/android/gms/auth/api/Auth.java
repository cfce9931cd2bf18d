// Stand-in for Google sign-in's Auth entry point: the sign-in API's key and its calls. Sign-in is
// done by Google Play services, which cannot be had here, so the calls reach no service.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {
    /** The Google sign-in API, whose options are GoogleSignInOptions (GOOGLE_SIGN_IN_API). */
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    /** The sign-in calls (GoogleSignInApi). */
    public static final SignInApi GoogleSignInApi = new SignInApi();

    private Auth() {
    }

    /**
     * The real GoogleSignInApi is an interface whose revokeAccess returns a PendingResult of
     * Status, while here it returns nothing.
     */
    public static final class SignInApi {
        SignInApi() {
        }

        /** Revokes the client's account access (revokeAccess): there is no service to tell. */
        public void revokeAccess(GoogleApiClient client) {
        }
    }
}
