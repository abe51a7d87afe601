/*
 * Zero-argument function that reads the state's current anchors anew on each call.
 */
package unnamed

class AnchoredDragStateReader(@JvmField val state: AnchoredDragState<Any?>) : LambdaImpl(0),
 Function0<Any?> {
    override operator fun invoke(): Any? {
        return state.currentAnchors()
    }
}
