/*
 * Declares what a host for NodeFactory nodes must provide: the root node, density, layout
 * direction, and input, text, focus, clipboard, autofill and accessibility services. It also
 * receives callbacks when nodes are inserted, removed, moved, measured, laid out or drawn.
 * getPlacementScope is the only member with a default body; implementers supply everything else.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import kotlin.coroutines.CoroutineContext

internal interface LayoutOwner : Transform {
    val root: NodeFactory
    fun getShowLayoutBounds(): Boolean
    val graphicsContext: StateHolder
    val sharedDrawScope: SharedDrawScope
    fun getDensity(): DensityConverter
    val layoutDirection: LayoutDirection
    /**
     * The default creates an OwnerPlacementScope wrapping this owner on each call, so callers
     * cannot rely on getting the same instance back.
     */
    fun getPlacementScope(): PlacementScope = OwnerPlacementScope(this)
    fun getFontFamilyResolver(): FontFamilyResolverFactory
    fun getModifierLocalManager(): DirtyNodeTracker
    fun getTextToolbar(): AdLoader2
    fun getWindowInfo(): WindowInfo
    val pointerIconService: EventCallback
    fun getFocusOwner(): FocusController

    fun onNodeLayoutChange(
        node: NodeFactory,
        forceDispatch: Boolean,
        scheduleMeasureAndLayout: Boolean,
    )

    fun onNodeMeasureChange(node: NodeFactory, forceRequest: Boolean)
    fun onNodeInserted(node: NodeFactory)
    fun onNodeDraw(node: NodeFactory, drawBlock: Boolean, invalidationBlock: Boolean, affectsAnchorBlocks: Boolean)
    fun onNodeRemoved(node: NodeFactory)
    fun onNodeMove(node: NodeFactory, position: Long)
    fun getSoftwareKeyboardController(): ShowHideListener
    fun getTextInputService(): PendingStateHolder
    fun getFontLoader(): FontLoaderFactory
    fun getHapticFeedBack(): Callback3
    fun getInputModeManager(): InputModeManager
    fun getClipboardManager(): ClipboardAccess
    fun getAccessibilityManager(): AccessibilityTimeoutProvider
    /**
     * This method and calculateScreenPosition convert positions, each held in a Long, between
     * screen and local coordinates in opposite directions.
     */
    fun calculateLocalPosition(screen: Long): Long
    fun calculateScreenPosition(local: Long): Long
    suspend fun dispatchContent(block: Function2<*, *, *>)
    fun dispatchFrame()
    fun onAttach()
    fun measureAndLayout()
    fun getSnapshotObserver(): StoreHolder
    fun startInputSession(
        config: InputSessionConfig,
        imeAction: ImeAction,
        layer: RenderLayer?,
    ): InputSession
    fun onKeyInput(event: KeyEventWrapper)
    fun flushPendingChanges()
    fun getAutofill(): AutofillProvider?
    fun getAutofillTree(): OrderedStore
    fun getDragAndDropManager(): DragAndDropManager
    fun setInputEnabled(enabled: Boolean)
    fun setShowLayoutBounds(showLayoutBounds: Boolean)
    fun getViewConfiguration(): SpacingStyle
    fun registerLayoutNode(node: NodeFactory)
    fun getCoroutineContext(): CoroutineContext
    fun runAfterLayout(listener: () -> Unit)

    companion object {
        // A compile-time constant of zero, reachable through the companion by any implementer.
        const val DEFAULT_FLAGS: Int = 0
    }

    /**
     * A nested no-argument listener. The members declared in this interface do not refer to it.
     */
    interface OwnerInvalidationListener {
        fun onInvalidate()
    }
}
