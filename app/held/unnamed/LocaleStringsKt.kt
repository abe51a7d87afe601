/*
 * Uppercases text with the given locale, asserts the result is non-null, calls composer.M with
 * key, then returns it.
 */
package unnamed

import java.util.Locale
import kotlin.jvm.internal.Intrinsics

fun toUpperCase(text: String, locale: Locale, message: String, composer: Composer, key: Int): String {
    val upperCase = text.uppercase(locale)
    Intrinsics.checkNotNullExpressionValue(upperCase, message)
    composer.M(key)
    return upperCase
}
