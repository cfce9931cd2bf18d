// Stand-in for Google Play services' BaseImplementation, which holds ApiMethodImpl: one pending
// Google API call, run against a client of type A and completed with a result of type R. There is
// no service to run the calls against here; a call only holds the result it is completed with.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class BaseImplementation {

    public abstract static class ApiMethodImpl<R extends Result, A extends Api.AnyClient> {
        private R result;

        protected ApiMethodImpl(Api<?> api, GoogleApiClient client) {
        }

        /** Runs the call against the client (doExecute). */
        protected abstract void doExecute(A client) throws RemoteException;

        /** The result a call that failed with the given status completes with (createFailedResult). */
        protected abstract R createFailedResult(Status status);

        /** Completes the call with its result (setResult). */
        public final void setResult(R result) {
            // Only stores the result, while the real one also delivers it to waiting callbacks and
            // refuses to be set twice.
            this.result = result;
        }
    }
}
