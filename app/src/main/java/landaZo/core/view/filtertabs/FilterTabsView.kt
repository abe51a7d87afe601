package landaZo.core.view.filtertabs

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import landaZo.common.options.ConversationOptions
import landaZo.core.R
import landaZo.core.domain.appenum.Tab
import landaZo.core.view.AttachedCollector

/**
 * The conversation's filter tabs (ConversationFragment's landazoCoreFilterTabs): one chip per tab of
 * its FilterTabsVM, the selected one checked; a tap selects that filter.
 */
class FilterTabsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** What the conversation hands the tabs: its post, options, the tabs it already has and the selected one. */
    data class Args(
        val postId: String,
        val conversationOptions: ConversationOptions,
        val tabs: List<Tab>?,
        val selectedFilter: Tab.ConversationFilter?,
        val shouldUpdateFilter: Boolean,
    )

    /** The chip row. */
    class Binding(val chipGroupFilterTabs: ChipGroup)

    val binding: Binding
    internal lateinit var viewModel: FilterTabsVM
    lateinit var args: Args
        private set
    private val observing = AttachedCollector(this) { ObserveViewModelCoroutine(this) }

    init {
        val group = ChipGroup(context).apply { id = R.id.chipGroupFilterTabs; isSingleLine = true; isSingleSelection = true }
        addView(HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false; addView(group) })
        binding = Binding(group)
    }

    internal fun attachViewModel(viewModel: FilterTabsVM) {
        this.viewModel = viewModel
        observing.start()
    }

    fun setArgs(args: Args) {
        this.args = args
        viewModel.initWithArgs(args)
    }

    /** One chip per conversation filter, the selected one (or the one the conversation asked for) checked. */
    internal fun setupFilterTabs(tabs: List<Tab>, selected: Tab.ConversationFilter, requested: Tab.ConversationFilter?) {
        val group = binding.chipGroupFilterTabs
        group.removeAllViews()
        val checkedId = (requested ?: selected).id
        tabs.filterIsInstance<Tab.ConversationFilter>().forEach { tab ->
            group.addView(Chip(context).apply {
                id = generateViewId()
                text = tab.label
                isCheckable = true
                isChecked = tab.id == checkedId
                setOnClickListener { viewModel.onFilterSelected(FilterTabsUiEvent.FilterSelected(tab)) }
            })
        }
    }
}
