/*
 * Base node for clickable elements. It turns key and pointer input into press interactions on an
 * interaction source and into onClick calls, and it publishes click, role, disabled and focus
 * semantics. The indication node is created on demand by ensureInteractionSource, along with the
 * interaction source when the caller supplied none. Focus, key and pointer handling all call that
 * method. The caller must pass new parameters through updateCommon so the delegated focus nodes,
 * the indication node and the focusable node's source stay in step, while disposeInteractions ends
 * outstanding presses on detach, disable or source change.
 */
package unnamed

import android.view.KeyEvent
import kotlinx.coroutines.launch
import androidx.annotation.Keep

internal abstract class AbstractClickableNode(
    var interactionSource: InteractionSource?,
    var indication: ResourceProvider?,
    var enabled: Boolean,
    private var label: String?,
    private var role: ButtonType?,
    var onClick: () -> Unit
) : BaseState(),
    NotificationScreenListener,
    KeyInputNode,
    EventSink2,
    SemanticsNodeProvider,
    ApplyAdditionalSemantics {

    private var pointerHandler: Refreshable? = null

    private var indicationNode: ModifierNodeProvider? = null

    private var pressStart: InteractionOutcome.TimeoutOutcome? = null

    /**
     * Pointer press started in onPointerEvent. It is ended with a DismissOutcome by a later event,
     * by refresh, or by disposeInteractions.
     */
    private var pressInteraction: EmptyPlaceholder? = null

    /**
     * Holds one open press per key code. A repeated key-down for a key already present is not
     * consumed, and key-up removes the entry.
     */
    private val keyPressInteractions = mutableMapOf<KeyCode, InteractionOutcome.TimeoutOutcome>()

    /**
     * Node centre, packed by CanvasUtils2.packFloats on each pointer event; key-down presses are
     * reported at this position.
     */
    private var pressPosition = 0L

    /**
     * Source as last given by the caller. Null means any source held in interactionSource was
     * created here and is dropped on detach.
     */
    private var lastInteractionSource: InteractionSource? = interactionSource

    companion object Default

    /**
     * Every instance shares the companion object as its traversal key.
     */
    final override val traverseKey: Any = Default

    /**
     * True while the caller gave an indication but no source. The indication node and its source
     * are then built on the first focus, key or pointer input rather than on attach.
     */
    private var pendingIndicationInit = lastInteractionSource == null && indication != null

    abstract suspend fun handlePointerInput(pointerInputScope: PointerInputNode)

    final override val shouldMergeDescendantSemantics: Boolean
        get() = false

    /**
     * Hook for subclasses. It runs after the shared click, role and enabled semantics, so it can
     * add to or override them.
     */
    open fun onApplySemantics(properties: NodeAttributes): Unit = Unit

    final override fun applySemantics(properties: NodeAttributes) {
        role?.let { PropertyUtils.setRole(properties, it.value) }
        // The semantic click action calls onClick through the property, so it always uses the
        // latest handler, and it reports success with true.
        properties.set(SemanticsActionKeys.OnClick, LabeledAction(label) { onClick(); true })
        // Enabled nodes contribute focus semantics through focusableNode; disabled ones are marked
        // disabled instead.
        if (enabled) focusableNode.applySemantics(properties)
        else PropertyUtils.disabled(properties)

        onApplySemantics(properties)
    }

    private val focusState = FocusPropertiesModifier()

    /**
     * Built with the constructor's source; its interactionNode is re-pointed whenever the current
     * source changes.
     */
    private val focusableNode = NodeChainOwner(interactionSource)

    /**
     * The indication is created eagerly here only when creation is not deferred. Focus nodes are
     * delegated only while enabled, matching the toggling in updateCommon.
     */
    final override fun onReattach() {
        if (!pendingIndicationInit) ensureInteractionSource()
        if (enabled) {
            delegate(focusState)
            delegate(focusableNode)
        }
    }

    final override fun onDetach() {
        disposeInteractions()

        // A self-created source is forgotten, so the next attachment builds a new one.
        if (lastInteractionSource == null) interactionSource = null
        indicationNode?.let { undelegate(it) }
        indicationNode = null
    }

    /**
     * Ends every outstanding press with tryEmit instead of launching a coroutine. Example: one
     * pointer press and two held keys yield one DismissOutcome and two AcceptOutcome emissions,
     * and then all tracking is cleared.
     */
    fun disposeInteractions() {
        val interactionSource = interactionSource
        pressStart?.let { interactionSource?.tryEmit(InteractionOutcome.AcceptOutcome(it)) }
        pressInteraction?.let { interactionSource?.tryEmit(DismissOutcome(it)) }
        keyPressInteractions.values.forEach { interactionSource?.tryEmit(InteractionOutcome.AcceptOutcome(it)) }
        pressStart = null
        pressInteraction = null
        keyPressInteractions.clear()
    }

    final override fun onFocusChanged(state: FocusState) {
        // Gaining focus is one of the triggers for lazy indication creation.
        if (state.isFocused) ensureInteractionSource()
        if (enabled) focusableNode.onFocusChanged(state)
    }

    final override fun onPreviewKeyEvent(event: KeyEvent): Boolean {
        // Preview key events are never consumed.
        return false
    }

    final override fun onKeyEvent(event: KeyEvent): Boolean {
        ensureInteractionSource()
        when {
            enabled && KeyEventUtils.isPressDown(event) -> {
                // Auto-repeat guard: a second down for the same key code returns false without
                // starting a new press.
                if (!keyPressInteractions.containsKey(KeyCode.of(KeyEventHelper.getKey(event)))) {
                    val timeoutOutcome = InteractionOutcome.TimeoutOutcome(pressPosition)
                    keyPressInteractions[KeyCode.of(KeyEventHelper.getKey(event))] = timeoutOutcome
                    if (interactionSource != null) {
                        // The map entry is stored before the emission is launched, so a quick
                        // key-up still finds it.
                        coroutineScope.launch {
                            interactionSource?.emit(timeoutOutcome)
                        }
                    }
                } else {
                    return false
                }
            }
            enabled && KeyEventUtils.isPressUp(event) -> {
                val pressInteraction = keyPressInteractions.remove(KeyCode.of(KeyEventHelper.getKey(event)))
                if (pressInteraction != null && interactionSource != null) {
                    coroutineScope.launch {
                        interactionSource?.emit(
                            InteractionOutcome.ReleaseOutcome(pressInteraction)
                        )
                    }
                }
                // Every enabled key-up accepted by KeyEventUtils calls onClick, whether or not a
                // press was recorded for that key.
                onClick()
            }
            else -> return false
        }
        return true
    }

    /**
     * Cancels a pointer press in progress, then passes the refresh on to the delegated pointer
     * handler.
     */
    final override fun refresh() {
        interactionSource?.let { interactionEmitter ->
            pressInteraction?.let { interactionEmitter.tryEmit(DismissOutcome(it)) }
        }
        pressInteraction = null
        pointerHandler?.refresh()
    }

    final override fun onPointerEvent(pointerEvent: PointerInputState, pass: Dispatcher2, size: Long) {
        // Centre of the node's size
        val center = ((size shr 33) shl 32) or (((size shl 32) shr 33) and 0xffffffffL)
        pressPosition = CanvasUtils2.packFloats((center shr 32).toInt(), (center and 0xffffffffL).toInt())

        ensureInteractionSource()
        // Press tracking reacts only on the Main pass of an enabled node; the pointer handler
        // below still receives every event.
        if (enabled && pass == Dispatcher2.Main) {
            val eventType = pointerEvent.pointerEventType
            if (PointerEventKind.isSame(eventType, 4)) {
                coroutineScope.launch {
                    // Only one pointer press is tracked at a time: an event of kind 4 while one is
                    // open is ignored.
                    if (pressInteraction == null) {
                        val pressInteraction = EmptyPlaceholder()
                        interactionSource?.let { source ->
                            coroutineScope.launch { source.emit(pressInteraction) }
                        }
                        this@AbstractClickableNode.pressInteraction = pressInteraction
                    }
                }
            } else if (PointerEventKind.isSame(eventType, 5)) {
                coroutineScope.launch {
                    // An event of kind 5 ends the open press, if there is one, with a
                    // DismissOutcome and clears it.
                    pressInteraction?.let { pressInteraction ->
                        val releaseOutcome = DismissOutcome(pressInteraction)
                        interactionSource?.let { source ->
                            coroutineScope.launch { source.emit(releaseOutcome) }
                        }
                        this@AbstractClickableNode.pressInteraction = null
                    }
                }
            }
        }

        // The pointer-input delegate is created on the first event, so a subclass's
        // handlePointerInput starts lazily.
        if (pointerHandler == null) {
            val pointerInputNode = PointerJob(null, null, null) { handlePointerInput(this) }
            delegate(pointerInputNode)
            pointerHandler = pointerInputNode
        }
        pointerHandler?.onPointerEvent(pointerEvent, pass, size)
    }

    fun ensureInteractionSource() {
        // Once the indication node exists, repeated calls from the input handlers do nothing.
        indicationNode?.let { return }
        // Without an indication nothing is created, and the source stays as given.
        indication?.let {
            if (interactionSource == null) {
                interactionSource = InteractionSourceImpl()
            }
            // Keep the focusable node on the current interaction source
            val interactionNode = focusableNode.interactionNode
            if (interactionNode.interactionSource != interactionSource) {
                interactionNode.disposeInteraction()
                interactionNode.interactionSource = interactionSource
            }
            // The !! holds because a missing source was assigned just above.
            val node = it.create(interactionSource!!)
            delegate(node)
            indicationNode = node
        }
    }

    final override val shouldAutoInvalidate: Boolean get() = true

    fun updateCommon(
        interactionSource: InteractionSource?,
        indication: ResourceProvider?,
        enabled: Boolean,
        label: String?,
        role: ButtonType?,
        onClick: () -> Unit
    ) {
        var resetIndication = false

        // Compares with the caller's last source rather than the field, so a self-created source
        // does not count as a change.
        if (lastInteractionSource != interactionSource) {
            disposeInteractions()
            lastInteractionSource = interactionSource
            this.interactionSource = interactionSource
            resetIndication = true
        }

        if (this.indication != indication) {
            this.indication = indication
            resetIndication = true
        }

        // Enabling or disabling adds or removes the focus delegates, and disabling also ends open
        // presses. Either way the semantics are invalidated.
        if (this.enabled != enabled) {
            if (enabled) {
                delegate(focusState)
                delegate(focusableNode)
            } else {
                undelegate(focusState)
                undelegate(focusableNode)
                disposeInteractions()
            }
            applyIfNotNull().invalidateSemantics()
            this.enabled = enabled
        }

        if (this.label != label) {
            this.label = label
            applyIfNotNull().invalidateSemantics()
        }

        if (this.role != role) {
            this.role = role
            applyIfNotNull().invalidateSemantics()
        }

        // The handler is replaced on every update without invalidating semantics, since the
        // semantic action reads it at call time.
        this.onClick = onClick
        // Example: with an indication set, the source changes from null to S. The flag goes from
        // true to false, and the existing or missing node is rebuilt on S.
        if (pendingIndicationInit != (lastInteractionSource == null && this.indication != null)) {
            pendingIndicationInit = lastInteractionSource == null && this.indication != null
            // No longer created lazily and not created yet: create it now
            if (!pendingIndicationInit && indicationNode == null) {
                resetIndication = true
            }
        }
        if (resetIndication) {
            // While creation is deferred and no node exists yet, nothing is built here; the next
            // input trigger builds it.
            if (indicationNode != null || !pendingIndicationInit) {
                indicationNode?.let { undelegate(it) }
                indicationNode = null
                ensureInteractionSource()
            }
        }

        // The focusable node is re-pointed to the current source, ending its interaction on the
        // previous one.
        val interactionNode = focusableNode.interactionNode
        if (interactionNode.interactionSource != this.interactionSource) {
            interactionNode.disposeInteraction()
            interactionNode.interactionSource = this.interactionSource
        }
    }
}
