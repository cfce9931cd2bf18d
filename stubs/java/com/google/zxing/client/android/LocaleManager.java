// Stand-in for the ZXing Android client's LocaleManager (not part of com.google.zxing:core), with
// only the call the app makes: the language to use for translated assets, taken from the
// default locale.
package com.google.zxing.client.android;

import java.util.Locale;

public final class LocaleManager {
    private LocaleManager() {
    }

    /** The default locale's language code, or "en" when it has none. */
    public static String getTranslatedAssetLanguage() {
        String language = Locale.getDefault().getLanguage();
        // Unlike ZXing, any language passes, not only translated ones.
        return language.isEmpty() ? "en" : language;
    }
}
