/*
 * Computes height constraints for text limited to a number of lines. It measures a one-line and a
 * two-line sample paragraph once, then extrapolates from them. getOrCreate returns the caller's
 * instance or a single shared companion instance when direction, style, density value and font
 * resolver all match. Otherwise it creates a new instance and stores it as the shared one.
 * Measuring is deferred to the first constrainLines call.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

import androidx.compose.ui.text.TextStyle
class LineHeightCache(
  private val layoutDirection: LayoutDirection,
  private val textStyle: TextStyle,
  private val density: DensityConverter,
  private val fontFamilyResolver: FontFamilyResolver,
) {
  private val resolvedStyle: TextStyle = TextStyleInterpolator.fillDefaults(textStyle, layoutDirection)

  /**
   * NaN means "not measured yet"; both heights are set together.
   */
  private var lineHeight: Float = Float.NaN

  private var extraLineHeight: Float = Float.NaN

  fun constrainLines(maxLines: Int, constraints: Long): Long {
    if (lineHeight.isNaN() || extraLineHeight.isNaN()) {
      lineHeight =
          ParagraphLayout.create(onlyOneLine, resolvedStyle, ConstraintsFactory.createDefault(0, 0, 15), density, fontFamilyResolver, null, 1, false, 96).getHeight()
      // The added height of each further line, taken as the two-line height minus the one-line
      // height.
      extraLineHeight =
          (ParagraphLayout.create(twoOrMoreLines, resolvedStyle,
          ConstraintsFactory.createDefault(0, 0, 15), density, fontFamilyResolver, null, 2, false, 96).getHeight() - lineHeight)
    }

    val height: Int
    if (maxLines != 1) {
      // For example, lineHeight 20, extraLineHeight 18 and maxLines 3 give 20 + 18 × 2 = 56, which
      // is then capped at the max height.
      val resolvedMaxHeight: Float = lineHeight + extraLineHeight * (maxLines - 1)
      var rounded: Int = Math.round(resolvedMaxHeight)
      // Only a negative maxLines can push the rounded value below 0; it is clamped to 0.
      if (rounded < 0) {
        rounded = 0
      }

      height = rounded.coerceAtMost(Constraints2.maxHeight(constraints))
    } else {
      // The measured heights are not used for a single line; the incoming minimum height is kept.
      height = Constraints2.minHeight(constraints)
    }

    // The width bounds and max height are copied unchanged; only the min height is replaced.
    return ConstraintsFactory.create(Constraints2.minWidth(constraints),
        Constraints2.maxWidth(constraints), height, Constraints2.maxHeight(constraints))
  }

  companion object {
    private var INSTANCE_CACHE: LineHeightCache? = null

    fun getOrCreate(cache: LineHeightCache?,
        layoutDirection: LayoutDirection,
        textStyle: TextStyle, density: DensityConverter,
        fontFamilyResolver: FontFamilyResolver): LineHeightCache {
      // Layout direction and resolver are compared by identity, text style by equality, and
      // density by its numeric value only.
      if (cache != null && layoutDirection === cache.layoutDirection && textStyle == cache.textStyle
          && density.density == cache.density.density && fontFamilyResolver ===
          cache.fontFamilyResolver) {
        return cache
      } else {
        val sharedCache: LineHeightCache? = Companion.INSTANCE_CACHE
        if (sharedCache != null && layoutDirection === sharedCache.layoutDirection &&
            textStyle == sharedCache.textStyle && density.density == sharedCache.density.density &&
            fontFamilyResolver === sharedCache.fontFamilyResolver) {
          return sharedCache
        } else {
          val cache2: LineHeightCache = LineHeightCache(layoutDirection,
              TextStyleInterpolator.fillDefaults(textStyle, layoutDirection), density,
              fontFamilyResolver)
          // Only the most recently created instance is shared; the next mismatch replaces it.
          Companion.INSTANCE_CACHE = cache2
          return cache2
        }
      }
    }
  }
}
