// Stand-in for Firebase Remote Config: there is no Firebase backend here, so nothing is fetched.
// The single instance from getInstance() holds the values; fetching completes successfully at
// once and leaves them as they are, and getAll/getString return what is held.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> values = new LinkedHashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Task.forResult(null);
    }

    /**
     * Defaults from an XML resource. This stand-in has no Context to read resources with, so it
     * reads nothing and the values held stay as they are.
     */
    public Task<Void> setDefaultsAsync(int xmlResourceId) {
        return Task.forResult(null);
    }

    /** Defaults given as a map; they replace the values held. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        values.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Task.forResult(null);
    }

    /**
     * Succeeds at once. There are no fetched values to activate, so the result is false and the
     * values held do not change.
     */
    public Task<Boolean> fetchAndActivate() {
        return Task.forResult(Boolean.FALSE);
    }

    /** Every key held, with its value. */
    public synchronized Map<String, String> getAll() {
        // Firebase's getAll gives FirebaseRemoteConfigValue objects; this stub gives the held
        // strings as they are, in an unmodifiable copy.
        return Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** The value held for the key, or "" when there is none. */
    public synchronized String getString(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }
}
