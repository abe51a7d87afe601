/*
 * Renders a section for navigator and route by applying the decorator's insets, horizontal padding
 * from LocalSpacing and a rectangular background before drawing the section surface.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ComposableSectionLambda(
	private val navigator: TabName?,
	private val route: String
) : ComposableLambda {
	@Composable
	override fun apply(scope: Any) {
		// Any scope that is not a ModifierDecorator throws ClassCastException here.
		scope as ModifierDecorator
		val sectionColor = LocalColorScheme.current.background
		Modifier.applyInsets(scope)
			// custom margins
			.withGraphicsLayerShape(symmetricPadding(LocalSpacing.current.horizontalPadding))
			// custom background
			.background(LocalColorScheme.current.background, Shapes.rectangle)
			.sectionSurface(
				sectionColor,
				content = ContentLabelComposable(navigator, route)
			)
	}
}
