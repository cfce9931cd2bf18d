// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain Android Service with
// the two hooks the app overrides. No messages or tokens arrive from Firebase here; whoever holds
// the service (a test, for one) calls the hooks directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called with each message received. Does nothing unless overridden. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called with a new registration token. Does nothing unless overridden. */
    public void onNewToken(String token) {
    }

    /** Not a bound service. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
