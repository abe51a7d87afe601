/*
 * A single-method modifier element, so a lambda taking a NodeFactory can implement it.
 */
package unnamed

import androidx.compose.ui.Modifier

fun interface ValueChangeListener : Modifier.Element {
    fun onValueChange(factory: NodeFactory)
}
