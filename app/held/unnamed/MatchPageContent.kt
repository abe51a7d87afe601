/*
 * Renders the match page as a Compose Box that takes the color scheme's background with
 * DefaultBackgroundShape, aligned to the top start. Inside it, AnimatedContent targets the current
 * pageContent value. Every state renders PageContent with the same pageStyle and onPageAction.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class MatchPageContent(
    val pageContent: ObservableValue<MatchPageState>,
    val pageStyle: MatchPageFragment.Style,
    val onPageAction: PageActionHandler,
) : ScopedComposable {
    @Composable
    override fun invoke(scope: ContentScope) {
                val colorScheme = LocalSovColorScheme.current

                Box(
                    modifier =
                        Modifier
                            .background(colorScheme.getBackground(), DefaultBackgroundShape),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // remember keeps the PageEnterSpec and PageExitSpec objects across
                    // recompositions instead of building new ones on every pass.
                    AnimatedContent(
                        targetState = pageContent.value,
                        transitionSpec = remember { PageEnterSpec(2) },
                        label = "Match Page content",
                        contentKey = remember { PageExitSpec(3) },
                    ) {
                        PageContent(
                            pageStyle = pageStyle,
                            onPageAction = onPageAction,
                        )
                    }
                }
    }
}
