/*
 * When invoked, pushes the held initial and target values and the spec into the animation entry,
 * but only if either value differs by equals from what the entry holds; a new spec alone changes
 * nothing.
 */
package unnamed

class PutIfChangedAction(
    initialValue: Number,
    @JvmField val entry: RepeatingTransition.AnimationEntry<Any?, Any?>,
    targetValue: Number,
    @JvmField val spec: AnimationSpecHolder<Any?>,
) : LambdaBase(0), () -> Unit {

    @JvmField
    val initialValue: Any? = initialValue

    @JvmField
    val targetValue: Any? = targetValue

    override operator fun invoke() {
        val entry = this.entry
        if (initialValue != entry.initialValue || targetValue != entry.targetValue) {
            entry.updateValues(initialValue, targetValue, spec)
        }
    }
}
