/*
 * Stores each accepted Int in owner.currentValue, replacing the previous value.
 */
package unnamed

class IntValueSetter(val owner: CommentInputHost) : ValueConsumer<Int> {
    override fun accept(t: Int) {
        owner.currentValue = t
    }
}
