package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** The article page's navigator, provided by the page's frame ([ArticleScaffolds]). */
object NavigatorLocals {
    val articleNavigator = staticCompositionLocalOf<ArticleNavigator> { error("No article navigator provided") }
}
