/*
 * Resolves a Typeface through the owner's font family resolver for a given family, weight, style
 * and synthesis.
 */
package unnamed

import android.graphics.Typeface

class TypefaceResolver(
    private val owner: ParagraphIntrinsicsState,
) : (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface {
    override fun invoke(
        fontFamily: FontFamily?,
        fontWeight: FontWeight,
        fontStyle: FontStyle,
        fontSynthesis: FontSynthesis,
    ): Typeface {
        val result = owner.fontFamilyResolver.resolve(
            fontFamily = fontFamily,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontSynthesis = fontSynthesis,
        )
        // Only non-Immutable results replace owner.typefaceTracker, and the old tracker is passed
        // into the new one. Immutable results return their value without touching it.
        return if (result !is TypefaceResult.Immutable) {
            // Mutable results are chained onto the owner so later changes can be detected.
            val tracker = TypefaceTracker(result, owner.typefaceTracker)
            owner.typefaceTracker = tracker
            tracker.typeface as Typeface
        } else {
            result.value as Typeface
        }
    }
}
