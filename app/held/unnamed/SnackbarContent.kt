/*
 * Composable lambda body that renders the ad pages for contentState, which must be a PageItem.Ad
 * or the cast fails.
 */
package unnamed

import androidx.compose.runtime.Composer

class SnackbarContent(val content: ContentAction, val contentState: PageItem, val visibleState: ValueProvider5<Boolean>) :
    TriFunction<Any?, Any?, Any?, Unit> {
    override fun apply(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        // Skips only when p3 masked with 81 equals 16 and the composer is skipping: p3 16 can
        // skip, 17 always recomposes.
        if ((0b0101_0001 and (p3 as Number).toInt() == 0b0001_0000 && composer.skipping)) {
            composer.skipToGroupEnd()
        } else {
            SportDataPages(content, (contentState as PageItem.Ad).type, visibleState, null, composer, 0, 8)
        }
    }
}
