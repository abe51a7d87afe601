/*
 * Marks a Compose modifier element that reports its NodeDescriptor type.
 */
package unnamed

import androidx.compose.ui.Modifier

interface ExtendedModifier : Modifier.Element {
    fun getNodeType(): NodeDescriptor.Type
}
