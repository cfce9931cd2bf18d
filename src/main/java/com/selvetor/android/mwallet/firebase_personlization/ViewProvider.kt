/*
 * Declares ViewProvider, which holds only an empty companion object and no members.
 */
package com.selvetor.android.mwallet.firebase_personlization

class ViewProvider {
    companion object
}
