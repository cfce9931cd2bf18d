/*
 * Builds a dialog fragment base that, when constructed, sets the shared config model's screenName
 * to the translated asset language followed by a string produced by decode. The three decode
 * arguments come from platform calls. Dismissal resets the defaultFlag on the
 * FirebaseRemoteMessage instance, and destroying the view clears the cache after the parent's
 * cleanup.
 */
package com.selvetor.android.mwallet.firebase_personlization.ui

import android.content.DialogInterface
import android.telephony.cdma.CdmaCellLocation
import android.view.View
import android.view.ViewConfiguration
import com.selvetor.android.mwallet.firebase_personlization.FirebaseConfigModel
import com.selvetor.android.mwallet.firebase_personlization.FirebaseRemoteMessage
import com.google.zxing.client.android.LocaleManager
import java.util.HashMap

open class BaseFragment(private val model: FirebaseConfigModel) :
        FirebaseDialogFragment() {
    private var viewCache: HashMap<*, *>? = null

    interface OnNavigationTypeReceived

    override fun onDismiss(dialog: DialogInterface) {
        // The flag is cleared before super.onDismiss, so it is already false while dismissal
        // continues.
        FirebaseRemoteMessage.getOrCreateInstance().defaultFlag = false
        super.onDismiss(dialog)
    }

    init {
        val language = LocaleManager.getTranslatedAssetLanguage()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // This collapses the degrees value to 1, 0 or -1, which becomes decode's start offset into
        // ENCODED.
        val sign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
        // ENCODED holds two chars, so offset plus length must stay within 2, or decode throws.
        model.screenName =
            language + decode(
                sign,
                View.getDefaultSize(0, 0).toChar(),
                2 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            ).intern()
    }

    override fun clearCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    companion object {
        private val ENCODED = charArrayOf('a', '\u5797')
        private const val KEY = 3150915700538365925L

        /**
         * Rebuilds an encoded string from [ENCODED], starting at [offset].
         */
        private fun decode(offset: Int, key: Char, length: Int): String {
            val chars = CharArray(length)
            for (index in 0 until length) {
                // Each char is the source char XOR (index * KEY) XOR key, cut to 16 bits. At index
                // 0 the KEY term is zero, so the first char is just source XOR key.
                chars[index] = ((ENCODED[index + offset].code.toLong() xor (index * KEY))
                        xor key.code.toLong()).toInt().toChar()
            }
            return String(chars)
        }
    }
}
