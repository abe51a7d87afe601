/*
 * Collects list entries into one shared LinkedList on this singleton. Every Renderable call ends
 * in addEntry: render marks the entry a header, renderWith does not, and renderAt adds count
 * non-header entries, calling key and contentType for each index.
 */
package unnamed

import androidx.compose.runtime.Composable
import java.util.LinkedList

object ItemRegistry : Renderable {

    data class Item(
        val key: Any?,
        val contentType: Any?,
        val isHeader: Boolean,
        val content: @Composable ItemScope.() -> Unit
    )

    val items = LinkedList<Item>()
    val errorReporter by lazy(ErrorReporterProvider())

    /**
     * True when no stored item has the key, so false means it is taken.
     */
    fun containsKey(key: Any?) = items.none { it.key == key }
    var lastKey: Int = Int.MIN_VALUE

    // Keeps start if no item uses it, otherwise takes the next unused key after the last one handed out.
    fun nextFreeKey(start: Int): Int {
        if (!containsKey(start)) {
            // Scans up from just past lastKey to 0, so while lastKey is still Int.MIN_VALUE the
            // first pick is Int.MIN_VALUE + 1 unless taken; first throws NoSuchElementException if
            // the whole range is used.
            lastKey = ((lastKey + 1)..0).first { containsKey(it) }
            return lastKey
        }
        return start
    }

    fun addEntry(
        key: Any?,
        contentType: Any?,
        isHeader: Boolean,
        content: @Composable ItemScope.() -> Unit
    ) {
        var realKey: Any? = key
        if (!containsKey(key)) {
            // Reached only when some item already holds null, so the first entry without a key
            // keeps null as its key.
            if (key == null) {
                // no key given, find free key before adding
                realKey = nextFreeKey(items.size)
            } else {
                // key is already used for different item
                errorReporter?.report(
                    IllegalStateException("Key $key was used more than once"),
                    false
                )
                realKey = nextFreeKey(items.size)
            }
        }
        items.add(
            Item(
                key = realKey,
                contentType = contentType,
                isHeader = isHeader,
                content = content
            )
        )
    }

    override fun render(
        key: Any?,
        contentType: Any?,
        content: @Composable ItemScope.() -> Unit
    ) {
        addEntry(key, contentType, true, content)
    }

    override fun renderAt(
        count: Int,
        key: ((Int) -> Any)?,
        contentType: (Int) -> Any?,
        content: @Composable ItemScope.(index: Int) -> Unit
    ) {
        repeat(count) { index ->
            addEntry(key?.invoke(index), contentType(index), false) { content(index) }
        }
    }

    override fun renderWith(
        key: Any?,
        contentType: Any?,
        content: @Composable ItemScope.() -> Unit
    ) {
        addEntry(key, contentType, false, content)
    }
}
