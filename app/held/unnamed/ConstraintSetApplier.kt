/*
 * Looks up the constraint reference for the held task set's id in the given state and hands it to
 * the stored block.
 */
package unnamed

class ConstraintSetApplier(
    constraintsBlock: ConstraintsLambda,
    val ref: TaskSet
) : Lambda(1), (ConstraintState) -> Unit {
    val constraintsBlock: (ConstraintReference) -> Unit = constraintsBlock

    override fun invoke(p: ConstraintState) {
        val gt = p.constraints(ref.id)
        constraintsBlock.invoke(gt)
    }
}
