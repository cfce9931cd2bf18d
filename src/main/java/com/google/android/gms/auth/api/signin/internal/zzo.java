package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * Base for the calls above. Each one runs against the API key
 * Auth.GOOGLE_SIGN_IN_API.
 */
abstract class zzo<R extends Result> extends BaseImplementation.ApiMethodImpl<R, zzg> {
    public zzo(GoogleApiClient googleApiClient) {
        super(Auth.GOOGLE_SIGN_IN_API, googleApiClient);
    }
}
