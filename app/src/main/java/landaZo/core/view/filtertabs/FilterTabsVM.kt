/*
 * Holds the state behind the filter tabs view: the tab list, the selected conversation filter and
 * a stream of filter selections. initWithArgs must run first. It either takes the tabs passed in,
 * or watches whether tabs are enabled and, on a true result, launches LoadFiltersMetadataCoroutine
 * with this view model. onFilterSelected checks each tap against the current selection, changes
 * the selection only when shouldUpdateFilter is set, and emits the filter on filterEventFlow.
 */
package landaZo.core.view.filtertabs

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import landaZo.common.options.ConversationOptions
import landaZo.core.domain.appenum.Tab
import androidx.lifecycle.ViewModel
import unnamed.FilterTabsViewModel
import unnamed.GetFilterTabsMetadataUseCase
import unnamed.GetIsTabsEnabledUseCase
import unnamed.LoadFiltersMetadataCoroutine
import unnamed.Resource

internal class FilterTabsVM constructor(
    val getFilterTabsMetadataUseCase: GetFilterTabsMetadataUseCase,
    private val getIsTabsEnabledUseCase: GetIsTabsEnabledUseCase,
    getBrandColorUseCase: () -> Int
) : ViewModel(), FilterTabsViewModel {

    /**
     * Makes initWithArgs run once; later calls return at once, so the fields and flows keep their
     * first values.
     */
    private var argsInitialized = false

    var shouldUpdateFilter = false
    /**
     * Reading postId or conversationOptions before initWithArgs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var postId: String
    lateinit var conversationOptions: ConversationOptions

    override val inputs: FilterTabsVM = this
    override val outputs: FilterTabsVM = this

    internal val _tabs = MutableStateFlow<List<Tab>>(emptyList())
    val tabsFlow: StateFlow<List<Tab>> = _tabs.asStateFlow()

    private val _selectedFilter = MutableStateFlow<Tab.ConversationFilter>(Tab.ConversationFilter.DEFAULT_TAB)
    val selectedFilterFlow: StateFlow<Tab.ConversationFilter> = _selectedFilter.asStateFlow()

    /**
     * There is no replay, so an event sent while nothing collects is lost. The one-slot buffer
     * lets tryEmit succeed while a collector is still handling the previous event.
     */
    private val filterEventsChannel = MutableSharedFlow<Tab.ConversationFilter>(extraBufferCapacity = 1)
    val filterEventFlow: SharedFlow<Tab.ConversationFilter> = filterEventsChannel.asSharedFlow()

    /**
     * The brand color is read once, at construction, and this flow never changes afterwards.
     */
    val brandColorFlow = MutableStateFlow(getBrandColorUseCase()).asStateFlow()

    fun initWithArgs(args: FilterTabsView.Args) {
        if (argsInitialized) return
        argsInitialized = true

        postId = args.postId
        conversationOptions = args.conversationOptions
        shouldUpdateFilter = args.shouldUpdateFilter

        args.tabs?.let { uiModels ->
            _tabs.value = uiModels

            // If tabs are passed in with no selectedFilter, DEFAULT_TAB is selected.
            val filter = args.selectedFilter ?: Tab.ConversationFilter.DEFAULT_TAB
            _selectedFilter.value = filter
        } ?: run {
            // No tabs were passed in: load them only if tabs are enabled
            viewModelScope.launch {
                // Each new resource cancels the handling of the one before. The load is launched
                // separately on viewModelScope, so a load already started keeps running, and each
                // true Success starts another one.
                getIsTabsEnabledUseCase().collectLatest { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            if (resource.result == true) {
                                viewModelScope.launch {
                                    LoadFiltersMetadataCoroutine(this@FilterTabsVM)
                                }
                            }
                        }

                        is Resource.Failure, is Resource.Loading -> {
                            // no-op
                        }
                    }
                }
            }
        }
    }

    fun onFilterSelected(uiEvent: FilterTabsUiEvent.FilterSelected) {
        with(uiEvent.filter) {
            // Tabs are matched by id, so tapping the tab that is already selected sends nothing.
            if (id != selectedFilterFlow.value.id) {
                // When this is false, the selection stays as it was but the event is still emitted
                // below.
                if (shouldUpdateFilter) {
                    _selectedFilter.value = this
                }

                filterEventsChannel.tryEmit(this)
            }
        }
    }
}
