/*
 * Builds a fixed set of Compose TextStyle values once, when the object initializes, mostly ordered
 * by falling font size from 40 down to 8 across four families. Every POPPINS style shares spacing
 * and BaselineShift(-0.25f) and sets no lineHeight. Most PANENKA and BARLOW styles set only a
 * lineHeight; codeCell, codeNum and codeBold set all three. Sizes and heights all pass through
 * TextUnitUtils.packInt. Callers read the public vals or footnoteStyle().
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.BaselineShift

/**
 * Predefined text styles for the app's typefaces.
 */
object TextStyles {
    /**
     * One packed letter-spacing value shared by every style that sets letterSpacing, so changing
     * it changes all of them together.
     */
    private val spacing =
        TextUnitUtils.packDouble(0.35)

    // Styles below that are private are built but not exposed.
    private val titleLarge =
        TextStyle(
            fontWeight = FontWeightSpan.BOLD,
            fontFamily = AppTypography2.PANENKA,
            fontSize = TextUnitUtils.packInt(40),
            lineHeight = TextUnitUtils.packInt(40),
        )
    /**
     * Size 32 over a line height of 36, four units of leading, whereas titleLarge uses 40 for
     * both.
     */
    private val titleMedium =
        TextStyle(
            fontWeight = FontWeightSpan.BOLD,
            fontFamily = AppTypography2.PANENKA,
            fontSize = TextUnitUtils.packInt(32),
            lineHeight = TextUnitUtils.packInt(36),
        )
    /**
     * REGULAR weight at 36 over 40; its size sits between titleLarge and titleMedium even though
     * it is listed after both.
     */
    private val titleLowercase =
        TextStyle(
            fontWeight = FontWeightSpan.REGULAR,
            fontFamily = AppTypography2.PANENKA,
            fontSize = TextUnitUtils.packInt(36),
            lineHeight = TextUnitUtils.packInt(40),
        )
    /**
     * BaselineShift(-0.25f) moves glyphs down, half as far as Compose's Subscript shift of -0.5f.
     * With no lineHeight, line spacing comes from the font's own metrics.
     */
    private val titleSemi =
        TextStyle(
            fontWeight = FontWeightSpan.BOLD,
            fontFamily = AppTypography2.POPPINS,
            fontSize = TextUnitUtils.packInt(24),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * Matches titleSemi except for SEMI_BOLD weight.
     */
    private val titleTiny =
        TextStyle(
            fontWeight = FontWeightSpan.SEMI_BOLD,
            fontFamily = AppTypography2.POPPINS,
            fontSize = TextUnitUtils.packInt(24),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
        )

    /**
     * Public PANENKA style at 24 over 28, the same size as titleSemi but with a set line height.
     */
    val headline =
        TextStyle(
            fontWeight = FontWeightSpan.BOLD,
            fontFamily = AppTypography2.PANENKA,
            fontSize = TextUnitUtils.packInt(24),
            lineHeight = TextUnitUtils.packInt(28),
        )
    /**
     * Identical to headline apart from REGULAR weight.
     */
    private val headlineCaps =
        TextStyle(
            fontWeight = FontWeightSpan.REGULAR,
            fontFamily = AppTypography2.PANENKA,
            fontSize = TextUnitUtils.packInt(24),
            lineHeight = TextUnitUtils.packInt(28),
        )
    /**
     * BOLD POPPINS at 20; descriptionLowercase below differs only in weight.
     */
    private val description =
        TextStyle(
            fontWeight = FontWeightSpan.BOLD,
            fontFamily = AppTypography2.POPPINS,
            fontSize = TextUnitUtils.packInt(20),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * Public SEMI_BOLD twin of description.
     */
    val descriptionLowercase =
        TextStyle(
            fontWeight = FontWeightSpan.SEMI_BOLD,
            fontFamily = AppTypography2.POPPINS,
            fontSize = TextUnitUtils.packInt(20),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * Public PANENKA 20 over 24, again four units of leading.
     */
    val body =
        TextStyle(
            fontWeight = FontWeightSpan.BOLD,
            fontFamily = AppTypography2.PANENKA,
            fontSize = TextUnitUtils.packInt(20),
            lineHeight = TextUnitUtils.packInt(24),
        )
    /**
     * First of four POPPINS styles at 17 that differ only in weight: MEDIUM here, then SEMI_BOLD,
     * BOLD and REGULAR.
     */
    private val bodyDefault =
        TextStyle(
            fontWeight = FontWeightSpan.MEDIUM,
            fontFamily = AppTypography2.POPPINS,
            fontSize = TextUnitUtils.packInt(17),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * Public SEMI_BOLD member of the 17-size POPPINS group.
     */
    val bodyLowercase =
        TextStyle(
            fontWeight = FontWeightSpan.SEMI_BOLD,
            fontFamily = AppTypography2.POPPINS,
            fontSize = TextUnitUtils.packInt(17),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * BOLD member of the 17-size POPPINS group.
     */
    private val label =
        TextStyle(
            fontWeight = FontWeightSpan.BOLD,
            fontFamily = AppTypography2.POPPINS,
            fontSize = TextUnitUtils.packInt(17),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * Same size 17 as label; it differs only in REGULAR weight.
     */
    val labelSmaller =
        TextStyle(
            fontWeight = FontWeightSpan.REGULAR,
            fontFamily = AppTypography2.POPPINS,
            fontSize = TextUnitUtils.packInt(17),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * Public PANENKA 17 over 21, the only style here with an odd line height.
     */
    val labelTiny =
        TextStyle(
            fontWeight = FontWeightSpan.BOLD,
            fontFamily = AppTypography2.PANENKA,
            fontSize = TextUnitUtils.packInt(17),
            lineHeight = TextUnitUtils.packInt(21),
        )
    /**
     * BARLOW at 16 combining the shared spacing and baseline shift with a line height of 24, eight
     * units above its size.
     */
    private val codeCell =
        TextStyle(
            fontWeight = FontWeightSpan.SEMI_BOLD,
            fontFamily = AppTypography2.BARLOW,
            fontSize = TextUnitUtils.packInt(16),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
            lineHeight = TextUnitUtils.packInt(24),
        )
    /**
     * codeCell with REGULAR weight.
     */
    private val codeNum =
        TextStyle(
            fontWeight = FontWeightSpan.REGULAR,
            fontFamily = AppTypography2.BARLOW,
            fontSize = TextUnitUtils.packInt(16),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
            lineHeight = TextUnitUtils.packInt(24),
        )
    /**
     * REGULAR weight; it differs from codeNum only in using PANENKA.
     */
    private val codeBold =
        TextStyle(
            fontWeight = FontWeightSpan.REGULAR,
            fontFamily = AppTypography2.PANENKA,
            fontSize = TextUnitUtils.packInt(16),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
            lineHeight = TextUnitUtils.packInt(24),
        )
    /**
     * First of three POPPINS styles at 14 that differ only in weight: BOLD, then SEMI_BOLD and
     * REGULAR.
     */
    private val tabLabel =
        TextStyle(
            fontWeight = FontWeightSpan.BOLD,
            fontFamily = AppTypography2.POPPINS,
            fontSize = TextUnitUtils.packInt(14),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * Public SEMI_BOLD member of the 14-size POPPINS group.
     */
    val lobbyLabel =
        TextStyle(
            fontWeight = FontWeightSpan.SEMI_BOLD,
            fontFamily = AppTypography2.POPPINS,
            fontSize = TextUnitUtils.packInt(14),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * Public REGULAR member of the 14-size POPPINS group.
     */
    val widgetNote =
        TextStyle(
            fontWeight = FontWeightSpan.REGULAR,
            fontFamily = AppTypography2.POPPINS,
            fontSize = TextUnitUtils.packInt(14),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * PANENKA REGULAR at 14 over 20.
     */
    private val boxScoreLabel =
        TextStyle(
            fontWeight = FontWeightSpan.REGULAR,
            fontFamily = AppTypography2.PANENKA,
            fontSize = TextUnitUtils.packInt(14),
            lineHeight = TextUnitUtils.packInt(20),
        )
    /**
     * BARLOW REGULAR at 14 over 20; codeStrip below is the same at SEMI_BOLD.
     */
    private val codeStripQualifier =
        TextStyle(
            fontWeight = FontWeightSpan.REGULAR,
            fontFamily = AppTypography2.BARLOW,
            fontSize = TextUnitUtils.packInt(14),
            lineHeight = TextUnitUtils.packInt(20),
        )
    /**
     * BOLD BARLOW at 14 with a 22 line height, taller than the 20 used by the other 14-size styles
     * that set one.
     */
    private val guideAccessibility =
        TextStyle(
            fontWeight = FontWeightSpan.BOLD,
            fontFamily = AppTypography2.BARLOW,
            fontSize = TextUnitUtils.packInt(14),
            lineHeight = TextUnitUtils.packInt(22),
        )
    /**
     * SEMI_BOLD counterpart of codeStripQualifier.
     */
    private val codeStrip =
        TextStyle(
            fontWeight = FontWeightSpan.SEMI_BOLD,
            fontFamily = AppTypography2.BARLOW,
            fontSize = TextUnitUtils.packInt(14),
            lineHeight = TextUnitUtils.packInt(20),
        )
    /**
     * Public POPPINS 12 SEMI_BOLD; captionSmaller and captionMedium below differ only in weight.
     */
    val caption =
        TextStyle(
            fontWeight = FontWeightSpan.SEMI_BOLD,
            fontFamily = AppTypography2.POPPINS,
            fontSize = TextUnitUtils.packInt(12),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * Public REGULAR variant of caption.
     */
    val captionSmaller =
        TextStyle(
            fontWeight = FontWeightSpan.REGULAR,
            fontFamily = AppTypography2.POPPINS,
            fontSize = TextUnitUtils.packInt(12),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * MEDIUM variant of caption.
     */
    private val captionMedium =
        TextStyle(
            fontWeight = FontWeightSpan.MEDIUM,
            fontFamily = AppTypography2.POPPINS,
            fontSize = TextUnitUtils.packInt(12),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * Public BARLOW 12 over 16; the next three styles keep these metrics and change only the
     * weight, up to BOLD.
     */
    val codeLabel =
        TextStyle(
            fontWeight = FontWeightSpan.REGULAR,
            fontFamily = AppTypography2.BARLOW,
            fontSize = TextUnitUtils.packInt(12),
            lineHeight = TextUnitUtils.packInt(16),
        )
    /**
     * codeLabel at MEDIUM weight.
     */
    private val codeLabelMedium =
        TextStyle(
            fontWeight = FontWeightSpan.MEDIUM,
            fontFamily = AppTypography2.BARLOW,
            fontSize = TextUnitUtils.packInt(12),
            lineHeight = TextUnitUtils.packInt(16),
        )
    /**
     * codeLabel at SEMI_BOLD weight.
     */
    private val codeLabelBold =
        TextStyle(
            fontWeight = FontWeightSpan.SEMI_BOLD,
            fontFamily = AppTypography2.BARLOW,
            fontSize = TextUnitUtils.packInt(12),
            lineHeight = TextUnitUtils.packInt(16),
        )
    /**
     * codeLabel at BOLD weight, the heaviest of the 12-size BARLOW group.
     */
    private val boxScoreScore =
        TextStyle(
            fontWeight = FontWeightSpan.BOLD,
            fontFamily = AppTypography2.BARLOW,
            fontSize = TextUnitUtils.packInt(12),
            lineHeight = TextUnitUtils.packInt(16),
        )
    /**
     * Public POPPINS 10 SEMI_BOLD; overlineSmall is its REGULAR twin.
     */
    val overlineMedium =
        TextStyle(
            fontWeight = FontWeightSpan.SEMI_BOLD,
            fontFamily = AppTypography2.POPPINS,
            fontSize = TextUnitUtils.packInt(10),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * Public REGULAR twin of overlineMedium.
     */
    val overlineSmall =
        TextStyle(
            fontWeight = FontWeightSpan.REGULAR,
            fontFamily = AppTypography2.POPPINS,
            fontSize = TextUnitUtils.packInt(10),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * BARLOW 10 over 16, a ratio of 1.6 between line height and size, the largest of any style
     * here.
     */
    private val overlineCaps =
        TextStyle(
            fontWeight = FontWeightSpan.REGULAR,
            fontFamily = AppTypography2.BARLOW,
            fontSize = TextUnitUtils.packInt(10),
            lineHeight = TextUnitUtils.packInt(16),
        )
    /**
     * overlineCaps at SEMI_BOLD.
     */
    private val overlineCapsBold =
        TextStyle(
            fontWeight = FontWeightSpan.SEMI_BOLD,
            fontFamily = AppTypography2.BARLOW,
            fontSize = TextUnitUtils.packInt(10),
            lineHeight = TextUnitUtils.packInt(16),
        )
    /**
     * Smallest size here at 8; it is public and is also what footnoteStyle() returns.
     */
    val footnote =
        TextStyle(
            fontWeight =
                FontWeightSpan.MEDIUM,
            fontFamily = AppTypography2.POPPINS,
            fontSize =
                TextUnitUtils.packInt(8),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * REGULAR twin of footnote's MEDIUM weight.
     */
    private val footnoteAlt =
        TextStyle(
            fontWeight = FontWeightSpan.REGULAR,
            fontFamily = AppTypography2.POPPINS,
            fontSize = TextUnitUtils.packInt(8),
            letterSpacing = spacing,
            baselineShift = BaselineShift(-0.25f),
        )

    /**
     * SOURCE_SANS_PRO styles set only a baseline shift, with no letter spacing or line height;
     * their sizes step down by 2, from 16 to 10, across the four display vals.
     */
    val displayLarge =
        TextStyle(
            fontWeight = FontWeightSpan.REGULAR,
            fontFamily = AppTypography2.SOURCE_SANS_PRO,
            fontSize = TextUnitUtils.packInt(16),
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * Display step at 14.
     */
    val displayMedium =
        TextStyle(
            fontWeight = FontWeightSpan.REGULAR,
            fontFamily = AppTypography2.SOURCE_SANS_PRO,
            fontSize = TextUnitUtils.packInt(14),
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * Display step at 12.
     */
    val displaySmall =
        TextStyle(
            fontWeight = FontWeightSpan.REGULAR,
            fontFamily = AppTypography2.SOURCE_SANS_PRO,
            fontSize = TextUnitUtils.packInt(12),
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * Display step at 10, the smallest of the display group.
     */
    val displayTiny =
        TextStyle(
            fontWeight = FontWeightSpan.REGULAR,
            fontFamily = AppTypography2.SOURCE_SANS_PRO,
            fontSize = TextUnitUtils.packInt(10),
            baselineShift = BaselineShift(-0.25f),
        )
    /**
     * Same family, weight, size and line height as codeCell, without its letter spacing or
     * baseline shift.
     */
    private val matchCodeCell =
        TextStyle(
            fontWeight = FontWeightSpan.SEMI_BOLD,
            fontFamily = AppTypography2.BARLOW,
            fontSize = TextUnitUtils.packInt(16),
            lineHeight = TextUnitUtils.packInt(24),
        )

    /**
     * Returns the same instance held by footnote, so it behaves exactly like reading that field.
     */
    fun footnoteStyle(): TextStyle = footnote
}
