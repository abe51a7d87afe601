/*
 * Composable slots for match page sections. Three slots show a UrlImage for a string resource. The
 * loading slot draws a 32dp full-width placeholder bar.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R

object MatchSectionComposables {

    /**
     * Each slot first applies the decorator's insets to a bare Modifier, so its spacing comes from
     * the ModifierDecorator passed in.
     */
    val lineupsManagerContent: @Composable ((ModifierDecorator) -> Unit) = { modifierDecorator ->
        val modifier = applyInsets(Modifier, modifierDecorator)

        UrlImage(R.string.page_match_lineups_manager, modifier)
    }

    val injuriesContent: @Composable ((ModifierDecorator) -> Unit) = { modifierDecorator ->
        val modifier = applyInsets(Modifier, modifierDecorator)

        UrlImage(R.string.page_match_injuriesAndSuspensions, modifier)
    }

    val substitutesContent: @Composable ((ModifierDecorator) -> Unit) = { modifierDecorator ->
        val modifier = applyInsets(Modifier, modifierDecorator)

        UrlImage(R.string.page_match_substitutes, modifier)
    }

    /**
     * Vertical padding uses itemSpacing from LocalDimensions, so the gap around the bar follows
     * the current dimensions. The fill is the scheme's placeholderBackground on a rectangle shape.
     */
    val loadingContent: @Composable ((ModifierDecorator) -> Unit) = { modifierDecorator ->
        val modifier = applyInsets(Modifier, modifierDecorator)
        val shding = LocalDimensions.current.itemSpacing
        val clip = ModifierAndStoreFactory.withGraphicsLayerShape(modifier, symmetricPadding(vertical = shding))

        SpacerBox(
            modifier = clip.background(
                color = LocalColorScheme.current.placeholderBackground(),
                shape = Shapes.rectangle
            )
            .height(32.dp)
            .fillMaxWidth()
        )
    }

}
