/*
 * Shortens integers with a magnitude suffix, and converts post ids between two character
 * encodings. formatNumber uses fixed K/M/B/T letters and recurses once for each further thousand.
 * formatCount divides in a loop and appends localized suffix strings read from resources, using
 * the default locale captured at construction.
 */
package unnamed

import android.content.Context
import java.util.Locale
import kotlin.math.floor
import landaZo.core.R

class CompactNumberFormatter(private val context: Context) {

    private val suffixChars = charArrayOf('K', 'M', 'B', 'T')
    private val suffixes = arrayOf(
        "",
        context.getString(R.string.landazo_core_kilo_suffix),
        context.getString(R.string.landazo_core_mega_suffix),
        context.getString(R.string.landazo_core_giga_suffix),
        context.getString(R.string.landazo_core_tera_suffix),
        context.getString(R.string.landazo_core_peta_suffix)
    )
    private val locale = Locale.getDefault()

    /**
     * Shortens [number] with the K/M/B/T letters, moving one letter up
     * for every further thousand.
     */
    fun formatNumber(number: Int, long: Int): String {
        if (number <= 999) {
            return number.toString()
        }

        val numValue = number.toLong()
        // Integer division by 100, then division by 10.0, gives thousands with one decimal: 12,345
        // becomes 123, then 12.3.
        val truncated = ((numValue / 100) / 10.0)
        val hasDecimal = truncated * 10 % 10 != 0.0

        // One decimal is kept only for values under 10 that have a fraction: 1,500 gives 1.5K,
        // 2,000 gives 2K and 12,345 gives 12K. Values of 1000 or more recurse with the next
        // letter: 1,234,567 gives 1234.5, so the call recurses with 1234 and yields 1.2M. The long
        // parameter picks the letter, with 0 for K.
        return "${
            if (truncated < 1000) {
                "${if (truncated > 99.9 || !hasDecimal || hasDecimal && truncated > 9.99) {
                    truncated.toInt() * 10 / 10
                } else {
                    truncated
                }}${suffixChars[long]}"
            } else {
                formatNumber(truncated.toInt(), long + 1)
            }
        }"
    }

    /**
     * @param count The number we want to format
     * @return the number scaled down by thousands, followed by the localized suffix
     */
    fun formatCount(count: Int): String {
        var unit = count.toDouble()
        var index = 0
        // Counts the thousands: 2,500,000 leaves unit 2.5 and index 2.
        while (unit >= 1000) {
            index++
            unit /= 1000
        }

        val decimalPart = unit - floor(unit) + 0.0001

        // One decimal is used only above a thousand, for fractions from about 0.0999 up to just
        // under 0.999. So 2,500,000 prints 2.5 with the suffix at index 2, while 999 prints 999
        // with the empty suffix.
        val format = if (index != 0 && decimalPart >= 0.1 && decimalPart < 0.999) "%.1f%s" else "%.0f%s"

        return String.format(locale, format, unit, suffixes[index])
    }

    object PostIdCodec {
        /**
         * Order matters: the prefix is restored first, and $2F becomes / before every remaining $
         * becomes _.
         */
        fun encode(postId: String): String {
            return postId.replace("urn\$3Auri\$3Abase64\$3A", "urn:uri:base64:", ignoreCase = false)
                .replace(";", ",", ignoreCase = false)
                .replace("\$2F", "/", ignoreCase = false)
                .replace("$", "_", ignoreCase = false)
                .replace("~", ":", ignoreCase = false)
        }

        /**
         * Replaces the prefix before : becomes ~, so the prefix's colons come back as the $3A form
         * and not as ~.
         */
        fun decode(postId: String): String {
            return postId.replace("urn:uri:base64:", "urn\$3Auri\$3Abase64\$3A", ignoreCase = false)
                .replace(",", ";", ignoreCase = false)
                .replace("_", "$", ignoreCase = false)
                .replace(":", "~", ignoreCase = false)
                .replace("/", "\$2F", ignoreCase = false)
        }
    }
}
