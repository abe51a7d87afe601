/*
 * A composable that resolves four services, each through its own remembered scope, and keeps one
 * remembered StateHolderBundle. On every recomposition it copies the latest arguments into the
 * bundle's mutable states.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
public fun rememberStateHolder(
    content: BigMatchWidgetData,
    selection: AnalyticsTracker.Selection,
    enabled: Boolean
): StateHolderBundle {
    val trackerScope = rememberScope()
    // Keyed on the scope, so the tracker is resolved again only when rememberScope yields a
    // different scope.
    val tracker = remember(null, null, trackerScope) {
        resolveFromScope(
            AnalyticsTracker::class.java,
            trackerScope,
            null,
            null
        )
    }
    val serviceScope = rememberScope()
    val service = remember(null, null, serviceScope) {
        resolveFromScope(
            WidgetService::class.java,
            serviceScope,
            null,
            null
        )
    }
    val loaderScope = rememberScope()
    val loader = remember(null, null, loaderScope) {
        resolveFromScope(
            MatchLoader::class.java,
            loaderScope,
            null,
            null
        )
    }
    val queryScope = rememberScope()
    val query = remember(null, null, queryScope) { resolveFromScope(MatchWidgetQuery::class.java, queryScope, null, null) }
    // Has no keys, so the bundle is built once. Its constructor arguments only matter on the first
    // composition.
    val holder =
        remember { StateHolderBundle(content, selection, enabled, tracker, service, loader, query) }
    // Without these writes, the remembered bundle would keep its first content, selection and
    // enabled values across recompositions.
    holder.contentState.value = content
    holder.selectionState.value = selection
    holder.enabledState.value = enabled
    return holder
}
