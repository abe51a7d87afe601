/*
 * Function reference object that lets EditionTracker's convert be passed around as a one-argument
 * function bound to a tracker instance.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
class ConvertListAdapter(
    receiver: Any
) :
    FunctionReferenceImpl(
        1,
        receiver,
        EditionTracker::class.java,
        "convert",
        "convert(Ljava/util/List;)Lkotlinx/collections/immutable/PersistentList;",
        0
    ),
    Function1<Any?, Any?> {
    /**
     * Casts the argument to a list and the bound receiver to EditionTracker, then hands the
     * tracker's lastQuery and forceRefresh to saveEntry with the list. A non-list argument throws
     * ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        val list = p0 as List<*>
        val tracker = receiver as EditionTracker
        return tracker.listMapper.saveEntry(tracker.lastQuery, list, tracker.forceRefresh)
    }
}
