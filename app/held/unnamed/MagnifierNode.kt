package unnamed

import android.view.View
import androidx.compose.ui.Modifier

/**
 * Modifier node that shows a magnifier and keeps it placed at the source center of its content.
 */
class MagnifierNode(
    var sourceCenter: (Density) -> Offset,
    var magnifierCenter: ((Density) -> Offset)?,
    var onSizeChanged: ((DpSize) -> Unit)?,
    var zoom: Float,
    var useTextDefault: Boolean,
    var size: Long,
    var cornerRadius: Float,
    var elevation: Float,
    var clippingEnabled: Boolean,
    var style: MagnifierPlatform
) : Modifier.Node(), LayoutAwareNode, EventListener2, PreferenceEditor, Dismissable {
    /**
     * Created lazily on the first update that has a specified position.
     */
    var magnifier: MagnifierHandle? = null

    var view: View? = null
    var density: Density? = null
    /**
     * With neverEqualPolicy, every positioning callback counts as a change, even with equal
     * coordinates, so the derived center is read again.
     */
    val coordinatesState = mutableStateOf<LayoutCoordinates?>(null, neverEqualPolicy())
    var magnifierCenterState: State<Offset>? = null
    var lastSize: SlideScope? = null
    var currentCenter: Offset = Offset.Unspecified
    var updateChannel: Channel<Unit>? = null

    /**
     * This is the content's position in the root. It stays Unspecified until coordinates arrive.
     */
    val centerOffset: Offset
        get() {
            if (magnifierCenterState == null) {
                // The derived state is created on first read and reused after that.
                magnifierCenterState = derivedStateOf {
                    val position = coordinatesState.value?.localToRoot(Offset.Zero) ?: Offset.Unspecified
                    position
                }
            }
            return magnifierCenterState?.value ?: Offset.Unspecified
        }

    override fun OnGloballyPositioned(coordinates: IntrinsicMeasureScope) {
        coordinatesState.value = coordinates
    }

    override fun draw(scope: ContentDrawScope) {
        scope.drawContent()
        // Wakes the update loop started in onAttach.
        updateChannel?.trySend(Unit)
    }

    override fun applySemantics(receiver: SemanticsPropertyReceiver) {
        receiver.set(MagnifierSupport.magnifierPositionKey) {
            centerOffset
        }
    }

    override fun onAttach() {
        onDismiss()

        // A conflated channel holds one pending wake-up. A trySend from draw while the loop is
        // busy is kept, so the loop runs again once it is done.
        val channel: Channel<Unit> = Channel(Channel.CONFLATED)
        updateChannel = channel

        coroutineScope.launch {
            // No update runs until the first draw has happened.
            updateChannel?.receive()
            while (true) {
                if (magnifier != null) {
                    // Wait until the next frame so that changes in size are reflected.
                    withFrameMillis { }
                    magnifier?.updateContent()
                }
                updateChannel?.receive()
            }
        }
    }

    override fun onDetach() {
        magnifier?.dismiss()
        // The field is cleared so that a later attach creates a fresh magnifier.
        magnifier = null
    }

    /**
     * Updates the magnifier position while tracking the state it reads, so it runs again when
     * that state changes.
     */
    override fun onDismiss() {
        ObserverNodes.observeReads(this) {
            updateMagnifierCenter()
        }
    }

    fun createMagnifier() {
        // Any previous magnifier is dismissed first, so only one is ever shown.
        magnifier?.dismiss()

        // The view and density are looked up once and then cached.
        val hostView = (view ?: ViewNodes.requireView(this)).also { this.view = it }
        val currentDensity = (density ?: LayoutNodes.requireLayoutNode(this).density).also { this.density = it }
        magnifier = style.createMagnifier(
            hostView,
            useTextDefault,
            size,
            cornerRadius,
            elevation,
            clippingEnabled,
            currentDensity,
            zoom
        )
        updateSize()
    }

    fun updateMagnifierCenter() {
        var density = density
        if (density == null) {
            density = LayoutNodes.requireLayoutNode(this).density
            this.density = density
        }
        val sourceCenterInRoot = sourceCenter(density)
        if (CanvasUtils2.isNotInfinite(sourceCenterInRoot) && CanvasUtils2.isNotInfinite(centerOffset)) {
            // Example: a content origin of (100, 200) plus a source center of (10, 20) gives (110,
            // 220) in root coordinates.
            currentCenter = centerOffset + sourceCenterInRoot

            // The magnifier center is given relative to the content, like the source center.
            val magnifierPos = magnifierCenter?.invoke(density)
                ?.takeIf { CanvasUtils2.isNotInfinite(it) }
                ?.let { centerOrZero -> centerOffset + centerOrZero }
                ?: Offset.Unspecified

            // The magnifier is created only once a finite position exists.
            if (magnifier == null) {
                createMagnifier()
            }
            magnifier?.update(currentCenter, zoom, magnifierPos)
            updateSize()
            return
        }
        // Without both positions there is nothing to place the magnifier at yet.
        currentCenter = Offset.Unspecified
        // The magnifier is dismissed but kept, so the next valid position reuses it.
        magnifier?.dismiss()
    }

    fun updateSize() {
        val magnifier = magnifier ?: return
        val density = density ?: return

        // onSizeChanged fires only when the size differs from the last one reported.
        if (magnifier.size != lastSize) {
            onSizeChanged?.let { onSizeChanged ->
                val size = density.toDpSize(magnifier.size.toSize())
                onSizeChanged(size)
            }
            lastSize = magnifier.size
        }
    }
}
