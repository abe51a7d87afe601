/*
 * Constraint rule that applies only to work items requiring not roaming, and matches when the
 * tracked Boolean value is false.
 */
package unnamed

class NotRoamingConstraint(
    tracker: ConstraintStateTracker
) : ConstraintRule<Boolean>(tracker) {

    override val constraintId: Int = 6

    override fun isSupported(workSpec: WorkItemSpec): Boolean {
        return workSpec.constraints.requiresNotRoaming()
    }

    override fun matches(value: Boolean): Boolean {
        return !value
    }
}
