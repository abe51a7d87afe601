/*
 * A set differ that clears each updated set and never reports two values as equal.
 */
package unnamed

object NoOpListener : SetDiffer {
    override fun onUpdate(set: SetDiffer.ObservableSetCollection) {
        set.clear()
    }

    override fun areEqual(first: Any?, second: Any?): Boolean = false
}
