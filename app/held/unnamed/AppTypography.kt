/*
 * Defines the app's fixed text styles as properties of a singleton implementing TypographyScale.
 * Each property and each init call ends in createTextStyle. It reaches it either directly, or
 * through createRegularStyle, which pins the CLASH_GROTESK family and Regular weight, or through
 * createBoldStyle, which uses SATOSHI with the caller's FontWeight converted to its weight value.
 * Kotlin runs property initializers and init blocks in their textual order when the object is
 * first used, so every style here is built once, at that moment.
 */
package unnamed

/**
 * Text styles of the app's typography scale.
 */
public object AppTypography : TypographyScale {

  /**
   * Regular styles in this group set line height equal to font size, so 40sp text sits on a 40sp
   * line with no extra leading.
   */
  public override val regular40: TextStyle = createRegularStyle(
    fontSize = 40.sp,
    lineHeight = 40.sp,
  )

  public override val regular32: TextStyle = createRegularStyle(
    fontSize = 32.sp,
    lineHeight = 32.sp,
  )

  public override val regular28: TextStyle = createRegularStyle(
    fontSize = 28.sp,
    lineHeight = 28.sp,
  )

  public override val regular24: TextStyle = createRegularStyle(
    fontSize = 24.sp,
    lineHeight = 24.sp,
  )

  // Styles built here are not kept.
  init {
    // Calls createTextStyle directly because createRegularStyle fixes the weight at
    // FontWeightSpan.Regular, while this style needs FontWeightSpan.Accent in the same family.
    createTextStyle(
      fontFamily = AppTypography2.CLASH_GROTESK,
      fontSize = 24.sp,
      lineHeight = 24.sp,
      fontWeight = FontWeightSpan.Accent,
    )
  }

  public override val regular22: TextStyle = createRegularStyle(
    fontSize = 22.sp,
    lineHeight = 22.sp,
  )

  init {
    // Passing FontWeight.SemiBold.weight with SATOSHI gives the same arguments createBoldStyle
    // would build from FontWeight.SemiBold.
    createTextStyle(
      fontFamily = AppTypography2.SATOSHI,
      fontSize = 24.sp,
      lineHeight = 28.sp,
      fontWeight = FontWeight.SemiBold.weight,
    )
    createTextStyle(
      fontFamily = AppTypography2.SATOSHI,
      fontSize = 20.sp,
      lineHeight = 24.sp,
      fontWeight = FontWeight.SemiBold.weight,
    )
    createTextStyle(
      fontFamily = AppTypography2.SATOSHI,
      fontSize = 18.sp,
      lineHeight = 22.sp,
      fontWeight = FontWeight.SemiBold.weight,
    )
    createTextStyle(
      fontFamily = AppTypography2.SATOSHI,
      fontSize = 16.sp,
      lineHeight = 20.sp,
      fontWeight = FontWeight.SemiBold.weight,
    )
    createBoldStyle(
      fontSize = 20.sp,
      lineHeight = 28.sp,
      fontWeight = FontWeight.Medium,
    )
  }

  /**
   * Here line height exceeds size: 20sp text on a 28sp line leaves 8sp of leading, and medium16
   * and bold16 set 16 on 24 the same way.
   */
  public override val bold20: TextStyle = createBoldStyle(
    fontSize = 20.sp,
    lineHeight = 28.sp,
    fontWeight = FontWeight.Bold,
  )

  init {
    createBoldStyle(
      fontSize = 18.sp,
      lineHeight = 26.sp,
      fontWeight = FontWeight.Medium,
    )
    createBoldStyle(
      fontSize = 18.sp,
      lineHeight = 26.sp,
      fontWeight = FontWeight.Bold,
    )
  }

  public override val medium16: TextStyle = createBoldStyle(
    fontSize = 16.sp,
    lineHeight = 24.sp,
    fontWeight = FontWeight.Medium,
  )

  public override val bold16: TextStyle = createBoldStyle(
    fontSize = 16.sp,
    lineHeight = 24.sp,
    fontWeight = FontWeight.Bold,
  )

  public override val medium15: TextStyle = createBoldStyle(
    fontSize = 15.sp,
    lineHeight = 23.sp,
    fontWeight = FontWeight.Medium,
  )

  init {
    createBoldStyle(
      fontSize = 15.sp,
      lineHeight = 23.sp,
      fontWeight = FontWeight.Bold,
    )
  }

  public override val medium14: TextStyle = createBoldStyle(
    fontSize = 14.sp,
    lineHeight = 20.sp,
    fontWeight = FontWeight.Medium,
  )

  init {
    createBoldStyle(
      fontSize = 14.sp,
      lineHeight = 20.sp,
      fontWeight = FontWeight.Bold,
    )
    createBoldStyle(
      fontSize = 12.sp,
      lineHeight = 18.sp,
      fontWeight = FontWeight.Medium,
    )
  }

  public override val bold12: TextStyle = createBoldStyle(
    fontSize = 12.sp,
    lineHeight = 18.sp,
    fontWeight = FontWeight.Bold,
  )

  public override val medium10: TextStyle = createBoldStyle(
    fontSize = 10.sp,
    lineHeight = 14.sp,
    fontWeight = FontWeight.Medium,
  )

  public override val bold10: TextStyle = createBoldStyle(
    fontSize = 10.sp,
    lineHeight = 14.sp,
    fontWeight = FontWeight.Bold,
  )

  init {
    createBoldStyle(
      fontSize = 15.sp,
      lineHeight = 26.sp,
      fontWeight = FontWeight.Normal,
    )
    createBoldStyle(
      fontSize = 15.sp,
      lineHeight = 26.sp,
      fontWeight = FontWeight.Bold,
    )
  }

  /**
   * Same size and weight as a bold 14 style, but on a 24sp line instead of the 20sp line that
   * medium14 uses, which gives the extra spacing.
   */
  public override val bold14Spaced: TextStyle = createBoldStyle(
    fontSize = 14.sp,
    lineHeight = 24.sp,
    fontWeight = FontWeight.Bold,
  )

  /**
   * Creates a text style in the first font family with the regular weight.
   */
  public fun createRegularStyle(
    fontSize: TextUnit,
    lineHeight: TextUnit
  ): TextStyle = createTextStyle(
    fontFamily = AppTypography2.CLASH_GROTESK,
    fontSize = fontSize,
    lineHeight = lineHeight,
    fontWeight = FontWeightSpan.Regular,
  )

  /**
   * Creates a text style in the second font family with the given weight.
   */
  public fun createBoldStyle(
    fontSize: TextUnit,
    lineHeight: TextUnit,
    fontWeight: FontWeight
  ): TextStyle = createTextStyle(
    fontFamily = AppTypography2.SATOSHI,
    fontSize = fontSize,
    lineHeight = lineHeight,
    fontWeight = fontWeight.weight,
  )

  /**
   * Creates a text style with the given font family, size, line height and weight.
   */
  public fun createTextStyle(
    fontFamily: FontFamily,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    fontWeight: FontWeightSpan
  ): TextStyle {
    // A default PlatformTextStyle and the LineBreak below are created anew on each call, so no
    // instance is shared between styles.
    val platformStyle = PlatformTextStyle()

    val lineBroke = LineBreak(LineBreak.Strategy.Simple, 17)

    // BaselineShift(0f) leaves glyphs on the baseline, so between styles only the family, size,
    // weight and line height differ.
    val style =
      TextStyle(
        fontFamily = fontFamily,
        fontSize = fontSize,
        fontWeight = fontWeight,
        baselineShift = BaselineShift(0f),
        lineHeight = lineHeight,
        platformStyle = platformStyle,
        lineBreak = lineBroke,
      )
    return style
  }
}
