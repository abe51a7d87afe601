/*
 * A callback that applies the target ButtonType's value to the PropertyBuilder it is given,
 * through PropertyUtils.
 */
package unnamed

class StateApplier(val target: ButtonType) : (PropertyBuilder) -> Unit {

    override fun invoke(mutator: PropertyBuilder) {
        PropertyUtils.applyTo(mutator, target.value)
    }
}
