package unnamed

import androidx.compose.ui.Modifier

class PostRenderNode : Modifier.Node(),
    ParentDataNode {
    /**
     * Must be set before handleEvent runs, or lateinit throws.
     */
    lateinit var stateHolder: LayoutAlignment.Horizontal

    override fun DensityConverter.handleEvent(other: Any?): Any? {
        // Reuses the incoming parent data when it already has the right type.
        val data = other as? LayoutParentData ?: LayoutParentData(0)
        data.crossAxisAlignment = CrossAlignment.Horizontal(stateHolder)
        return data
    }
}
