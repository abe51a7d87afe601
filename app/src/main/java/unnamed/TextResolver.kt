package unnamed

import androidx.compose.runtime.Composable

/** Resolves an optional item name to its text; no name has no text. */
object TextResolver {
    @Composable
    fun resolveText(name: ItemName?): String = name?.let { unnamed.resolveText(it) } ?: ""
}
