/*
 * Frames an article page as a composable. It remembers one scroll state and wraps it for the
 * content. It builds a navigator from the default config's link callback and the injected
 * analytics tracker. It provides that navigator through a composition local to a full-size,
 * vertically scrolling column that runs the content.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.koin.compose.koinInject

/** The article page's frame: a scrolling column whose content gets the page's scroll and navigator. */
object ArticleScaffolds {
    fun scaffold(meta: Article2, allExpanded: Boolean, content: ComposableLambda, composer: Composer, changed: Int) =
        composer.content(-1_266_215_340) {
            val scroll = rememberScrollState()
            // Keyed on scroll, so the wrapper is rebuilt only when the scroll state itself
            // changes, not on every recomposition.
            val state = remember(scroll) { ArticleScrollState(scroll) }
            val callbacks = DefaultConfigHolder.defaultConfig.current
            val analytics = koinInject<AnalyticsTracker>()
            // The navigator is rebuilt only when the callbacks or tracker instance change, so the
            // same one is provided across recompositions.
            val navigator = remember(callbacks, analytics) { ArticleNavigator(callbacks.onLinkClick, analytics) }
            CompositionLocalProvider(NavigatorLocals.articleNavigator provides navigator) {
                Column(Modifier.fillMaxSize().verticalScroll(scroll)) {
                    // The column scope, the wrapped scroll state and the current composer are
                    // passed in explicitly, with 0 as the changed flags.
                    content.invoke(this, state, currentComposer, 0)
                }
            }
        }
}
