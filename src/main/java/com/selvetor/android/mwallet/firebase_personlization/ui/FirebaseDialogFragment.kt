/*
 * Gives the app's dialog fragments a show() that commits its own add transaction. If the commit
 * throws IllegalStateException, it logs the error and clears FirebaseRemoteMessage's defaultFlag
 * instead of crashing. Subclasses can override clearCache, which runs after the view is destroyed.
 */
package com.selvetor.android.mwallet.firebase_personlization.ui

import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selvetor.android.mwallet.firebase_personlization.FirebaseRemoteMessage
import java.util.HashMap

open class FirebaseDialogFragment : DialogFragment() {
    private var viewCache: HashMap<*, *>? = null

    /**
     * Adds the dialog through a plain transaction; a failed commit is logged instead of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val beginTransaction = manager.beginTransaction()
            beginTransaction.add(this, tag)
            // commit() throws IllegalStateException if the manager's state is already saved, which
            // the catch below handles.
            beginTransaction.commit()
        } catch (illegalStateException: IllegalStateException) {
            FirebaseRemoteMessage.getOrCreateInstance().defaultFlag = false
            Log.d("FirePerson", "FirebaseDialogFragment", illegalStateException)
        }
    }

    open fun clearCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
