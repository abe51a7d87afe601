/*
 * Adds synthetic bold and/or italic to a platform Typeface when the flags permit it and the font
 * lacks the requested weight or style. Values that are not a Typeface are returned unchanged.
 */
package unnamed

import android.graphics.Typeface
import android.os.Build

object TypefaceStyler {
    @JvmStatic
    fun applyTypefaceStyle(
        flags: Int,
        typeface: Any,
        fontSpec: FontSpec,
        fontWeight: FontWeightSpan,
        fontStyle: Int,
    ): Any {
        if (typeface is Typeface) {
            // Bold is synthesized only for flags 1 or 2, when the requested weight is at least
            // BOLD and the font's own weight is below BOLD. For example, a regular font asked for
            // bold qualifies, but a bold font asked for heavier does not.
            val applyUpsizing =
                (synthesisEquals(flags, 1) || synthesisEquals(flags, 2)) &&
                        fontSpec.weight != fontWeight &&
                        fontWeight >= FontWeightSpan.BOLD && fontSpec.weight.value < FontWeightSpan.BOLD.value
            // Italic is synthesized only for flags 1 or 3, when the requested style differs from
            // the font's.
            val applyItalic =
                (synthesisEquals(flags, 1) || synthesisEquals(flags, 3)) &&
                        !fontStyleEquals(fontStyle, fontSpec.style)
            return if (!applyItalic && !applyUpsizing) {
                typeface
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From P onward the exact requested weight can be applied, and any style not
                // synthesized falls back to the font's own.
                val finalWeight = if (applyUpsizing) fontWeight.value else fontSpec.weight.value
                val finalItalic =
                    if (applyItalic) fontStyleEquals(fontStyle, 1) else fontStyleEquals(fontSpec.style, 1)
                TypefaceVariations.createVariation(typeface, finalWeight, finalItalic)
            } else {
                // Older versions offer only the four fixed Typeface styles.
                val finalItalic = applyItalic && fontStyleEquals(fontStyle, 1)
                val style = if (applyUpsizing && finalItalic) {
                    Typeface.BOLD_ITALIC
                } else if (applyUpsizing) {
                    Typeface.BOLD
                } else if (finalItalic) {
                    Typeface.ITALIC
                } else {
                    Typeface.NORMAL
                }
                Typeface.create(typeface, style)
            }
        } else {
            return typeface
        }
    }
}
