// Stand-in for Firebase Cloud Messaging's RemoteMessage: a message carrying a data payload of
// string keys and values, built from a map.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    /** A message with a copy of the given data; null gives an empty payload. */
    public RemoteMessage(Map<String, String> data) {
        // The real RemoteMessage is built from a Bundle or through its Builder, not from a map.
        this.data = data == null
                ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }
}
