/*
 * Adapter built with 0 whose dispatch passes its three arguments unchanged to the ChangeDispatcher
 * it owns.
 */
package unnamed

class DispatchingAdapter : AbsAdapter(0) {
    @JvmField
    val dispatcher = ChangeDispatcher()

    fun dispatch(container: NodeOps<Any?>, slotTable: SlotWriter, session: ActiveSession.Listener) {
        dispatcher.process(container, slotTable, session)
    }
}
