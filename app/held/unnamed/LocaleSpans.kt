/*
 * Converts LocaleItems into an Android LocaleList, keeping the item order, and either sets it as a
 * ComposeTextPaint's text locales or wraps it in a LocaleSpan.
 */
package unnamed

import android.os.LocaleList
import android.text.style.LocaleSpan

internal object LocaleSpans {
    fun ComposeTextPaint.applyTextLocales(linguistics: LocaleItems) {
        val newTextLocales = linguistics.map { it.locale }.toTypedArray()
        textLocales = LocaleList(*newTextLocales)
    }

    fun toLocaleSpan(linguistics: LocaleItems): Any {
        val newTextLocales = linguistics.map { it.locale }.toTypedArray()
        return LocaleSpan(LocaleList(*newTextLocales))
    }
}
