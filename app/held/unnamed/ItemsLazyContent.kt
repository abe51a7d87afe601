/*
 * Draws one row of a lazy list by taking the item at the given index and rendering it with fixed
 * top and bottom padding, forwarding row clicks to onItemClick.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import kotlin.collections.List

class ItemsLazyContent(
    val items: ImmutableList<ContentItem>,

    val titles: ValueProvider<List<String>>,

    val onItemClick: (link: String?, matchId: MatchUuid?) -> Unit
) : QuadFunction<LazyItemScope, Int, Composer, Int, Unit> {
    override fun applyQuad(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        // The remembered lambda returns the titles provider itself and is rebuilt only when titles
        // or item change; it is passed as init to rememberSaved, which is keyed on item.
        val createState = remember(titles, item) { { titles } }
        item.ContentItemRow(
            Modifier.padding(top = 12.dp, bottom = 24.dp),
            true,
            onItemClick,
            rememberSaved(item, init = createState)
        )
    }
}
