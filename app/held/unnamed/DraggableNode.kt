/*
 * Clickable node that handles pointer input by running each gesture through a
 * ClickPointerInputContinuation and a VisibilityChangeListener, both bound to this node.
 */
package unnamed

public open class DraggableNode : ClickableNodeBase {
    // this constructor is not meant to be called
    constructor() : super(
        interactionSource = null,
        indicationNodeFactory = null,
        enabled = false,
        onLongClickLabel = null,
        role = null,
        onLongClick = null
    ) {
        // Always throws, after the superclass has been built disabled and with every other
        // argument null. Working instances therefore come only from the second constructor.
        throw NullPointerException()
    }

    constructor(
        interactionSource: InteractionTracker?,
        indicationNodeFactory: ResourceProvider?,
        enabled: Boolean,
        onLongClickLabel: String?,
        role: ButtonType?,
        onLongClick: (() -> Unit)?
    ) : super(
        interactionSource,
        indicationNodeFactory,
        enabled,
        onLongClickLabel,
        role,
        onLongClick
    )

    final override suspend fun handlePointerInput(scope: ViewConfigurationHost) {
        PointerInputUtils.forEachGesture(scope, ClickPointerInputContinuation(this, null), VisibilityChangeListener(this))
    }
}
