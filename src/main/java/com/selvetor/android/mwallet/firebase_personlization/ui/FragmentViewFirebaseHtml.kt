/*
 * Shows the view_firebase_html layout as the content of an AlertDialog. The config model goes up
 * to BaseFragment, and the optional OnNavigationTypeReceived listener is stored but never called
 * here.
 */
package com.selvetor.android.mwallet.firebase_personlization.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.selvetor.android.mwallet.smartwallet.R
import com.selvetor.android.mwallet.firebase_personlization.FirebaseConfigModel
import java.util.HashMap

class FragmentViewFirebaseHtml(
    data: FirebaseConfigModel,
    private val received: BaseFragment.OnNavigationTypeReceived?
) : BaseFragment(data) {
    private lateinit var inflatedView: View
    private lateinit var alertDialog: AlertDialog
    private var viewCache: HashMap<*, *>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Kept for the fragment's own view. onCreateDialog inflates its own copy as the dialog
        // content, because it runs before this method.
        return inflater.inflate(R.layout.view_firebase_html, container, false).apply { inflatedView = this }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is detached, so this needs an attached activity.
        val builder = AlertDialog.Builder(activity!!)
        val inflater = activity!!.layoutInflater
        // There is no parent yet, so the view is inflated with null. setView then attaches it to
        // the dialog.
        inflatedView = inflater.inflate(R.layout.view_firebase_html, null)
        builder.setView(inflatedView)
        alertDialog = builder.create()
        return alertDialog
    }

    override fun clearCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        // The parent cleanup runs first, then this class clears its own cache.
        super.onDestroyView()
        clearCache()
    }
}
