/*
 * Traversal visitor that stops at the first hovering PointerHoverIconModifier and clears the
 * shared flag. A null node throws at the not-null assertion.
 */
package unnamed

class HoverTraversalCheck(@JvmField val flag: DirtyFlag) : LambdaImpl(1), Function1<Any?,
        Any?> {
    override operator fun invoke(p1: Any?): Any? = run {
        val modifier = p1 as PointerHoverIconModifier?
        if (modifier!!.isHovering) {
            flag.value = false
            TraversalResult.CancelTraversal
        } else {
            TraversalResult.ContinueTraversal
        }
    }
}
