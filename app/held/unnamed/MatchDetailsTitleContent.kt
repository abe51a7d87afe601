/*
 * Composes the match details title: the localized title string, upper-cased with the root locale,
 * drawn in the typography's title style and the scheme's text colour. The modifier starts from the
 * scheme's background colour with a rectangle shape, then adds the spacing's padding. Each theme
 * value is read from a composition local between a start and an end of a replaceable group, and
 * those pairs must stay balanced.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R

import java.util.Locale

object MatchDetailsTitleContent : Function2<Composer, Int, Unit> {

	override fun invoke(composer: Composer, changed: Int) {
		// Runs the body unless the masked change bits equal 2 and the composer is skipping; for
		// example, changed 0 masks to 0 and always runs.
		if ((changed and 0xb) != 2 || !composer.isSkipping()) {
			val modifier = androidx.compose.ui.e.a.b
			composer.startReplaceableGroup(1225318091)
			val colorScheme: FootballScheme = composer.consume(LocalColorScheme)
			composer.endReplaceableGroup()

			val modifier2 = androidx.compose.foundation.layout.i.d(
				androidx.compose.foundation.a.b(
					modifier,
					colorScheme.backgroundColor(),
					BasicShapes.Rectangle,
				),
				1.0f,
			)
			composer.startReplaceableGroup(1045258372)
			val layoutSpacing: Spacing = composer.consume(LocalSpacing)
			composer.endReplaceableGroup()

			val modifier3 = androidx.compose.foundation.layout.g.g(
				modifier2,
				layoutSpacing.padding,
				18,
			)
			// Also opens the group that is closed after the second color scheme read
			val string = TextCase.upperCase(
				StringResources.stringResource(R.string.page_match_details_title, composer),
				Locale.ROOT,
				"toUpperCase(...)",
				composer,
				1225318091,
			)
			val colorScheme2: FootballScheme = composer.consume(LocalColorScheme)
			composer.endReplaceableGroup()

			val textColor = colorScheme2.textColor()
			composer.startReplaceableGroup(1859588748)
			val typography: AppTypography = composer.consume(LocalTypography)
			composer.endReplaceableGroup()

			TextComposables.text(
				string,
				typography.titleStyle(),
				modifier3,
				textColor,
				0L,
				0L,
				null,
				0,
				0L,
				0,
				false,
				0,
				null,
				composer,
				0,
				0,
				8176,
			)
		} else {
			// Nothing changed, so the earlier output for this group is kept.
			composer.skipToGroupEnd()
		}
	}
}
