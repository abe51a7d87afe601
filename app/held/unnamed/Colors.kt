/*
 * Provides a composition local whose default pairs a packed color with its 40%-alpha variant.
 */
package unnamed

internal object Colors {
  private val disabledTheme = ColorPacking.longToHighBits(4282550004L).let {
    SelectionColors(selectedTextColor = it, deselectedTextColor = it.withAlpha(0.4F))
  }

  internal val lazyDefaultTheme = CompositionLocals.localOf {
    disabledTheme
  }
}
