/*
 * Builds Android `Typeface` objects from a style int, a weight and an optional family name. Both
 * resolver methods delegate to `createTypeface`, and `loadDefault` passes no family.
 */
package unnamed

import android.graphics.Typeface

class DefaultTypefaceResolver : TypefaceResolver {
    companion object {
        @JvmStatic
        fun createTypeface(
            fontStyle: Int,
            fontWeight: FontWeightSpan,
            fontFamilyName: String?,
        ): Typeface {
            // Style 0, default weight and a null or empty family return the shared default
            // typeface without creating a new one.
            if (FontStyleSpan.sameStyle(fontStyle, 0) &&
                fontWeight == FontWeightSpan.DEFAULT &&
                fontFamilyName.isNullOrEmpty()
            ) {
                return Typeface.DEFAULT
            }

            val baseTypeface = fontFamilyName?.let { Typeface.create(it, Typeface.NORMAL) } ?: Typeface.DEFAULT

            // The italic flag is true only when `fontStyle` matches style 1.
            return Typeface.create(
                baseTypeface,
                fontWeight.weight,
                FontStyleSpan.sameStyle(fontStyle, 1),
            )
        }
    }

    override fun loadDefault(
        fontWeight: FontWeightSpan,
        fontStyle: Int,
    ): Typeface = createTypeface(fontStyle, fontWeight, null)

    override fun loadNamed(
        familyName: LabeledText,
        fontWeight: FontWeightSpan,
        fontStyle: Int,
    ): Typeface = createTypeface(fontStyle, fontWeight, familyName.label)
}
