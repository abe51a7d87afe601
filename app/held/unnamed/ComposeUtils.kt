/*
 * Compose and collection helpers: a wrapper that flips the ambient layout direction for its
 * content, a shader-to-brush adapter, add and remove helpers for a multimap with nullable keys,
 * and a ScreenBuilder extension that lays out a video news section as a header, one row per item
 * and an optional more button.
 */
package unnamed

import android.graphics.Shader
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun ProvideLayoutDirection(content: @Composable () -> Unit) {
    val layoutDirection = LocalLayoutDirection.current
    // Keyed on the incoming direction, so the flipped value is recomputed only when that direction
    // changes.
    val newLayoutDirection = remember(layoutDirection) {
        when (layoutDirection) {
            LayoutDirection.Ltr -> LayoutDirection.Rtl
            LayoutDirection.Rtl -> LayoutDirection.Ltr
        }
    }
    CompositionLocalProvider(
        LocalLayoutDirection provides newLayoutDirection,
        content = content
    )
}

fun shaderBrush(shader: Shader): ShaderBrush =
    ShaderBrush(shader)

internal fun <K, V> MutableMap<K?, MutableList<V?>?>.addToMultiMap(
    key: K?,
    value: V?,
) {
    val list = getOrPut(key) {
        mutableListOf()
    }
    list?.add(value)
}

internal fun <K, V> MutableMap<K?, MutableList<V>?>.removeFromMultiMap(key: K?): V? {
    val list = this[key]
    val removed = list?.removeFirst()
    // Removing the key once its list empties means a later call for that key finds no list and
    // returns null.
    if (list?.isEmpty() == true) {
        remove(key)
    }
    return removed
}

fun ScreenBuilder.addVideoNewsSection(data: VideoNewsSection) {
    val items = data.items
    // All keys in the section derive from the items' hash code, and the header key also carries
    // the item count.
    val sectionAnalyticsName = "video news${items.hashCode()}"
    val headerKey = "$sectionAnalyticsName ${items.size}"

    addSectionItem(headerKey) {
        VideoNewsHeader(items)
    }

    addSectionItems(
        items.size,
        { index -> "$sectionAnalyticsName ${items[index]}" },
        { null },
    ) { index ->
        VideoNewsItem(items[index], data, items)
    }

    if (data.hasMore) {
        addSectionItem("$sectionAnalyticsName more button") {
            MoreVideoNewsButton(data)
        }
    }
}
