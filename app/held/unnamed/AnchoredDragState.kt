package unnamed

/**
 * State for anchored drag composables.
 */
internal class AnchoredDragState(
    initialPosition: Int,
    initialProgress: Float,
    val anchors: CommentState
) {

    /** Window state created from the initial position. */
    val history = PageWindowState(initialPosition, 30, 100)

    /** State holding the position, starting at the initial position. */
    val positionState: ParcelableValue = SdkFlagProvider.createState(initialPosition)

    /** State holding the progress, starting at the initial progress. */
    val progressState: ProgressState = FloatStateFactory.createFloatState(initialProgress)

    /**
     * Starts with no animation running and no pending target.
     */
    var animating = false

    var pendingTarget: Any? = null
}
