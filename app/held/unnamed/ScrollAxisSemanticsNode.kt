/*
 * A Compose modifier node that publishes scroll range semantics. It marks the node as a group and
 * exposes a range whose value and maximum are read through providers bound to this node.
 */
package unnamed

import androidx.compose.ui.Modifier

class ScrollAxisSemanticsNode
: Modifier.Node(), SemanticsProvider {
    var isEnabled: Boolean = false

    var scrollConfig: ScrollConfig? = null

    var isMerged: Boolean = false

    // lateinit, so reading it before assignment throws.
    lateinit var state: ScrollPositionState

    // Apply semantics to the receiver
    override fun applySemantics(receiver: PreferenceEditor) {
        receiver.set(LayoutKeys.groupFlag, true)
        val tempState = ScrollRangeInfo(
            value = FloatValueProvider(this),
            maxValue = MaxValueProvider(this),
            isEnabled
        )
        when {
            // A merged node stores the range under mergedRange instead of using setRange.
            isMerged -> receiver.set(LayoutKeys.mergedRange, tempState)
            else -> receiver.setRange(tempState)
        }
    }

}
