/*
 * Keeps the chips of a FilterTabsView in step with the tabs flow of its view model's state.
 * FilterTabsObserver collects that flow once through a label state machine. Each emitted value
 * goes to a fresh FilterTabsChipUpdater, which stores it in tabState and hands it to updateChip
 * for each conversation-filter chip.
 */
package unnamed

import com.google.android.material.chip.Chip
import landaZo.core.domain.appenum.Tab
import landaZo.core.view.filtertabs.FilterTabsView

class FilterTabsObserver : SuspendBlock, Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started and 1 means suspended in the collection; any other value makes
     * invokeSuspend throw.
     */
    var label: Int = 0
    val view: FilterTabsView

    constructor(view: FilterTabsView, continuation: CoroutineHandle<Any?>?) : super(2, continuation) {
        this.view = view
    }

    override fun create(value: Any?, completion: CoroutineHandle<*>): CoroutineHandle<Unit> {
        @Suppress("UNCHECKED_CAST")
        return FilterTabsObserver(this.view, completion as CoroutineHandle<Any?>) as CoroutineHandle<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as CoroutineHandle<*>) as FilterTabsObserver).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val filterTabsView = this.view
            val viewModel = filterTabsView.viewModel
            val tabsFlow = viewModel.getState().tabs
            val tabState = FilterTabsObserver.FilterTabsChipUpdater(filterTabsView, null)
            // Set before collecting so that, if collectValues suspends, the resumed call takes the
            // label 1 branch and finishes with Unit instead of starting a second collection.
            this.label = 1
            if (FloatStateFactory.collectValues(tabsFlow, tabState, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }

    class FilterTabsChipUpdater : SuspendBlock, Function2<Any?, Any?, Any?> {

        val view: FilterTabsView
        var tabState: Any? = null

        constructor(view: FilterTabsView, continuation: CoroutineHandle<Any?>?) : super(2, continuation) {
            this.view = view
        }

        override fun create(value: Any?, completion: CoroutineHandle<*>): CoroutineHandle<Unit> {
            @Suppress("UNCHECKED_CAST")
            val updater = FilterTabsObserver.FilterTabsChipUpdater(this.view, completion as CoroutineHandle<Any?>)
            updater.tabState = value
            @Suppress("UNCHECKED_CAST")
            return updater as CoroutineHandle<Unit>
        }

        override fun invoke(p1: Any?, p2: Any?): Any? {
            return (create(p1, p2 as CoroutineHandle<*>) as FilterTabsObserver.FilterTabsChipUpdater).invokeSuspend(Unit)
        }

        override fun invokeSuspend(result: Any): Any? {
            SuspendMarker.COROUTINE_SUSPENDED
            ResultChecks.throwOnFailure(result)
            // The emitted value is treated as an Int? and given unchanged to every updated chip;
            // the list walked below is read from tabsState at this moment, not from the emission.
            val tabValue = this.tabState as Int?
            val filterTabsView = this.view
            val viewModel = filterTabsView.viewModel
            var i = 0
            for (item in viewModel.getState().tabsState.flow.value as Iterable<*>) {
                val next = i + 1
                // Guards the counter wrapping past Int.MAX_VALUE, which would otherwise give
                // negative chip indexes.
                if (i < 0) {
                    CollectionHelpers.throwIndexOverflow()
                    throw NullPointerException()
                }
                val tab = item as Tab
                // Chips are matched to tabs by position. With tabs Loading, ConversationFilter,
                // ConversationFilter and two chips, index 0 is skipped, chip 1 is updated, and
                // index 2 is skipped because childCount 2 is not greater than 2.
                if (tab !is Tab.Loading && tab is Tab.ConversationFilter && FilterTabsView.getBinding(filterTabsView).chipGroupFilterTabs.childCount > i) {
                    val chipGroup = FilterTabsView.getBinding(filterTabsView).chipGroupFilterTabs
                    val childAt = chipGroup.getChildAt(i) ?:
                        throw IndexOutOfBoundsException(
                            Strings.builderOf("Index: ", i, ", Size: ").append(chipGroup.childCount).toString()
                        )
                    filterTabsView.updateChip(childAt as Chip, tabValue)
                }
                i = next
            }
            return Unit
        }
    }
}
