/*
 * Declares the app's font families and three state providers, and derives a default text style
 * from one of those providers. Families are built either from a family name with a set of weights
 * or from bundled font resources. The text style getter is composable, so it can only be read from
 * composable code.
 */
package unnamed

import androidx.compose.runtime.Composable

import com.nornera.mobile.android.theme.R

object AppTypography2 {
    /**
     * Four weights from normal to bold; Poppins is built the same way.
     */
    val BARLOW = FontFamilies.createFontFamily(
        "Barlow", FontWeightSpan.NORMAL, FontWeightSpan.MEDIUM, FontWeightSpan.SEMI_BOLD, FontWeightSpan.BOLD
    )

    /**
     * A single face, bold only.
     */
    val PANENKA = ResourceFontFamily(
        ArrayHelpers.asList(arrayOf(ResourceFonts.font(R.font.panenka, FontWeightSpan.BOLD)))
    )

    val POPPINS = FontFamilies.createFontFamily(
        "Poppins", FontWeightSpan.NORMAL, FontWeightSpan.MEDIUM, FontWeightSpan.SEMI_BOLD, FontWeightSpan.BOLD
    )

    /**
     * Three weights, without the medium weight that Barlow and Poppins list.
     */
    val SOURCE_SANS_PRO = FontFamilies.createFontFamily(
        "Source Sans Pro", FontWeightSpan.NORMAL, FontWeightSpan.SEMI_BOLD, FontWeightSpan.BOLD
    )

    /**
     * Medium and bold, each from its own resource.
     */
    val CLASH_GROTESK = ResourceFontFamily(
        ArrayHelpers.asList(
            arrayOf(
                ResourceFonts.font(R.font.clash_grotesk_medium, FontWeightSpan.MEDIUM),
                ResourceFonts.font(R.font.clash_grotesk_bold, FontWeightSpan.BOLD)
            )
        )
    )

    /**
     * One variable font resource is listed four times. Each entry pairs a SatoshiWeight with a
     * variation setting of that same weight's value, so a new weight needs both values set to
     * match.
     */
    val SATOSHI = ResourceFontFamily(
        ArrayHelpers.asList(
            arrayOf(
                ResourceFonts.variableFont(
                    R.font.satoshi_variable,
                    SatoshiWeight.Normal.weight,
                    FontVariations.Settings(FontVariations.weight(SatoshiWeight.Normal.weight.value))
                ),
                ResourceFonts.variableFont(
                    R.font.satoshi_variable,
                    SatoshiWeight.Medium.weight,
                    FontVariations.Settings(FontVariations.weight(SatoshiWeight.Medium.weight.value))
                ),
                ResourceFonts.variableFont(
                    R.font.satoshi_variable,
                    SatoshiWeight.SemiBold.weight,
                    FontVariations.Settings(FontVariations.weight(SatoshiWeight.SemiBold.weight.value))
                ),
                ResourceFonts.variableFont(
                    R.font.satoshi_variable,
                    SatoshiWeight.Bold.weight,
                    FontVariations.Settings(FontVariations.weight(SatoshiWeight.Bold.weight.value))
                )
            )
        )
    )

    /**
     * Each provider wraps a different default factory; the text style below reads only
     * fontStyleProvider.
     */
    val defaultTextStyleProvider = SnapshotStateFactory(IndexedDefaultFactory(2))
    val fontWeightProvider = SnapshotStateFactory(FontWeightDefaultFactory())
    val fontStyleProvider = SnapshotStateFactory(FontStyleDefaultFactory())

    // Base text style of the current [fontStyleProvider] value with a font size of 20.
    val defaultTextStyle: ThemeTextStyle
        @Composable
        get() = fontStyleProvider.current.baseTextStyle().copy(fontSize = TextUnitUtils.sp(20))
}
