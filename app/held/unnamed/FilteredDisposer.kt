/*
 * Dismisses an event item when the policy says its timestamp should be removed for the target tap
 * kind.
 */
package unnamed

class FilteredDisposer(private val policy: Callback2, private val target: TapKind) : (EventItem) -> Unit {
    override fun invoke(item: EventItem) {
        if (policy.shouldRemove(item.timestamp, target)) {
            item.dismiss();
        }
    }
}
