/*
 * A bound function reference that passes each FollowedItemUi it receives to onItemClicked on the
 * EventSink3 receiver given at construction.
 */
package unnamed

class OnItemClickedReference(receiver: EventSink3) : FunctionReferenceImpl(
    arity = 1,
    receiver = receiver,
    owner = EventSink3::class.java,
    name = "onItemClicked",
    signature = "onItemClicked(Lcom/nornera/android/common/ui/model/FollowedItemUi;)V",
    flags = 0,
), Function1<FollowedItemUi, Unit> {
    override fun invoke(p1: FollowedItemUi) {
        (receiver as EventSink3).onItemClicked(item = p1)
    }
}
