package unnamed

/**
 * Adds long click and double click handling to the base clickable node.
 */
class ClickableModifierNode(
    interactionSource: PressInteractionSource?,
    indicationNodeFactory: ResourceProvider?,
    enabled: Boolean,
    label: String?,
    role: ButtonType?,
    onClick: () -> Unit
) : AbstractClickableNode(
    interactionSource,
    indicationNodeFactory,
    enabled,
    label,
    role,
    onClick
){

    /**
     * Label of the long click accessibility action.
     */
    var onLongClickLabel: String? = null

    /**
     * Callback to be invoked when the Clickable is long clicked and [enabled] is `true`
     */
    var onLongClick: (() -> Unit)? = null

    /**
     * Callback to be invoked when the Clickable is double clicked and [enabled] is `true`.
     */
    var onDoubleClick: (() -> Unit)? = null

    override fun onApplySemantics(receiver: NodeAttributes) {
        // Long click semantics are only added when a long click handler is provided
        if (onLongClick != null) {
            val that = onLongClickLabel
            val that2 = DismissCallbackInvoker(this)

                PropertyUtils.delegatedProperties

            // The label may be null; the long click action is still set with it.
            receiver.set((PropertyKeys.OnLongClick), KeyedValue(that, that2));
        }
    }

    override suspend fun handlePointerInput(pointerScope: ViewConfigurationHost) {
        // Double tap is only detected while enabled and a double click handler is set.
        val onDoubleTap: ((Offset) -> Unit)? =
            if (enabled && onDoubleClick != null) {
                { _ -> onDoubleClick?.invoke() }
            } else null

        val onLongPress: ((Offset) -> Unit)? = if (enabled && onLongClick != null) {
            { onLongClick?.invoke() }
        } else null

        // Press interactions are only emitted when enabled and an interaction source exists.
        val onPress: suspend (pressScope: SuspendingCondition, offset: Offset) -> Unit =

            { pressScope, offset ->
                if (enabled) {
                    interactionSource?.let {
                        runInScope(PressInteractionCoroutine(
                            pressScope,
                            offset,
                            it, this, null
                        ))
                    }
                }
            }



        runInScope(TapGestureDetection(
            pointerScope,
            null,
            onLongPress,
            onDoubleTap,
            { _ -> if (enabled) onClick() },
            onPress,

        ))
    }

}
