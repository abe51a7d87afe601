package unnamed

object ShadowDefaults {
  /**
   * Default shadow color value.
   */
  val shadowColor = ColorValue(colorFromComponents(0f, 0f, 0f, 0.3f, ColorSpacePresets.standard))

  /**
   * Default shadow mapper value.
   */
  val mapper: (ColorValue) -> ColorValue = {
    ColorValue (value = lerpColors(ShadowDefaults.shadowColor.value, it.value))
  }
}
