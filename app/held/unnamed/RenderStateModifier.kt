package unnamed

import androidx.compose.ui.Modifier

/**
 * Writes [fraction] and [enabled] into the child's row/column parent data.
 */
internal class RenderStateModifier : Modifier.Node(), EventHandler2 {

    var enabled = false
    var fraction = 0f
    override fun handleEvent(density: Density, parentData: Any?): Any? =
        ((parentData as? RowColumnParentData) ?: RowColumnParentData()).apply {
            weight = fraction
            fill = enabled
        }
}
