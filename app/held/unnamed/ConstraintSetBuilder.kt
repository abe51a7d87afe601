/*
 * Collects deferred actions that are run later against a ConstraintState, and each anchor call
 * queues one of them.
 */
package unnamed

abstract class ConstraintSetBuilder(
    val styleIndex: Int,
    tasks: ArrayList<(ConstraintState) -> Unit>,
) {

    val tasks: MutableList<(ConstraintState) -> Unit> = tasks

    fun addAnchorConstraint(anchor: ConstraintAnchor, margin: Float, goneMargin: Float) {
        tasks.add { state ->
            val builder = this as ReferenceConstraintBuilder
            val constraints = state.constraints(builder.id)
            // styleIndex picks the table of link functions and anchor.index picks the function
            // within it; goneMargin goes through the state's dimension conversion first.
            val functions = AnchorLinks.linkFunctions[styleIndex]
            val reference = functions[anchor.index](constraints, anchor.id).margin(DpValue(margin))
            reference.marginGone(reference.state.convertDimension(DpValue(goneMargin)))
        }
    }
}
