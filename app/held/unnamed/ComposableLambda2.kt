/*
 * When enabled, renders a share-article button whose callback is remembered per key and rebuilt
 * only when the key changes. When disabled, it emits nothing.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ComposableLambda2(val enabled: Boolean, val key: CompositionKey, val bounds: Content2) {

    @Composable
    operator fun invoke() {
        if (enabled) {
            val fn = remember(key) { ActionCallback2(key) }
            ArticleShareControls.ShareArticleButton(fn, CurrentArticleSharingPayloadRef(bounds))
        }
    }
}
