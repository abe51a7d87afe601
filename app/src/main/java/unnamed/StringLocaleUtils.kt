/*
 * Lowercases a string using targetLocale. It null-checks the locale and the result, and reports
 * each failure with its description string.
 */
package unnamed

import java.util.Locale
import kotlin.jvm.internal.Intrinsics

internal object StringLocaleUtils {
    fun toLowerCase(
        locale: Locale,
        localeDescription: String,
        value: String,
        targetLocale: Locale,
        resultDescription: String,
    ): String {
        Intrinsics.checkNotNullExpressionValue(locale, localeDescription)
        // Only targetLocale decides the casing rules; locale is merely null-checked.
        val lowerCased = value.lowercase(targetLocale)
        Intrinsics.checkNotNullExpressionValue(lowerCased, resultDescription)
        return lowerCased
    }
}
