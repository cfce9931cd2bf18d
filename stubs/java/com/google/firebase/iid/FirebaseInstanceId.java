// Stand-in for Firebase Instance ID: there is no Firebase backend here, so the single instance
// makes up an id and a token once and hands them back, as an already completed Task.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    /**
     * Made anew in each process, while the real id and token are kept across restarts.
     */
    private final InstanceIdResult instanceId =
            new InstanceIdResult(UUID.randomUUID().toString(), UUID.randomUUID().toString());

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Succeeds at once with the id and token held; they are the same on every call. */
    public Task<InstanceIdResult> getInstanceId() {
        return Task.forResult(instanceId);
    }
}
