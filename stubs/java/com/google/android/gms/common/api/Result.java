// Stand-in for Google Play services' Result: the type of what a Google API call completes with.
// Nothing calls a member of it, so it only marks the type.
package com.google.android.gms.common.api;

/**
 * Declares no getStatus method, unlike the real Result.
 */
public interface Result {
}
