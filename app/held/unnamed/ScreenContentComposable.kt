/*
 * Renders the trending screen's content as a composable lambda. It always shows a header, then one
 * of three things: an error state, an archive screen or the trending list. The archive flag picks
 * the error state. Otherwise the view model's lookup for its current sort state decides between
 * the archive screen and the list. The State fields are read inside invoke, so a change to any of
 * them recomposes this body. Each start-group call is paired with an end call that uses the same
 * key, and these pairs must stay balanced on every path.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class ScreenContentComposable(
    private val viewModel: ScreenViewModel,
    private val loadingFlow: MutableState<Boolean>,
    private val screenKey: ScreenKey,
    private val configState: State<ConfigState>,
    private val hasArchiveState: State<Boolean>,
    private val itemsFlow: MutableState<ItemList<FeedItem>>,
    private val refreshingState: State<Boolean>,
    private val filterState: State<MatchesCardState>,
    private val sortState: State<BigMatchWidgetData>,
    private val pagedItems: State<ItemList<FeedItem>>,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the masked change bits equal 2 and the composer allows skipping, no input has
        // changed and the whole group is skipped.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val headerItems = viewModel.headerItems
            val config = configState.value
            // The header is emitted before the branch, so it shows whatever the archive flag says;
            // loadingFlow goes to the screen and to the header callback.
            TrendingScreen(loadingFlow, HeaderCallback(loadingFlow, viewModel), headerItems, config, composer, 6)
            // A true archive flag shows an error state with a retry action bound to the view
            // model, and no list at all.
            if (hasArchiveState.value) {
                // Each branch opens its own group under a distinct key, so the composer can tell
                // the two apart when the flag flips.
                composer.startReplaceGroup(1504955803)
                ErrorState(null, 0L, RetryAction(viewModel), composer, 0, 3)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1505169362)
                // This is an index lookup on the view model's own sort state; a null result, or a
                // null name, leads to the list branch.
                val itemMatching = viewModel.itemFor[viewModel.sortState.value]
                // Works as a flag: it becomes Unit only after the archive screen has been emitted
                // and stays null otherwise.
                var archiveShown: Unit? = null
                val name = itemMatching?.name
                composer.startReplaceGroup(1849669000)
                if (name != null) {
                    val archive = ScreenOrigin.Type.Archive
                    // Resolves the archive view model from the current view model store owner
                    composer.startReplaceableGroup(-1614864554)
                    // Composition throws when no owner is present, because the view model cannot
                    // be scoped without a store.
                    val owner = ViewModelOwnerLocals.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = KoinExtras.defaultExtras(owner, composer)
                    val scope = KoinScopes.current(composer)
                    // Resolves an ArchiveViewModel from the owner's store, using the default
                    // extras and the current scope; the other arguments are passed as null.
                    val archiveRepository = ViewModelResolver.resolve(
                        ArchiveViewModel::class,
                        owner.viewModelStore,
                        null,
                        extras,
                        null,
                        scope,
                        null,
                    )
                    composer.endReplaceableGroup()
                    // Shows the archive screen of Archive type for the matched item's name, with
                    // no sponsor display and the screen key.
                    ArchiveScreenLaunchEffect(
                        archive,
                        archiveRepository as ArchiveViewModelContract,
                        SponsorDisplay.None,
                        false,
                        name,
                        null,
                        screenKey,
                        composer,
                        3526,
                        32,
                    )
                    archiveShown = Unit
                }
                composer.endReplaceGroup()
                // The list renders only when no archive screen was emitted, so the two never
                // appear together.
                if (archiveShown == null) {
                    val items = itemsFlow.value
                    val refreshing = refreshingState.value
                    val filter = filterState.value
                    val sort = sortState.value
                    // These action objects are rebuilt on every recomposition, each bound to the
                    // view model; only the four handlers below are remembered.
                    val openItem = OpenItemAction(viewModel)
                    val openMatch = OpenMatchAction(viewModel)
                    val openFilter = OpenFilterAction(viewModel)
                    val openSort = OpenSortAction(viewModel)
                    val refresh = RefreshAction(viewModel)
                    val pagedItemsAction = PagedItemsAction(viewModel, pagedItems)
                    composer.startReplaceGroup(1849712977)
                    // Remembered values are read in slot order within this group, and
                    // Composer.Empty marks the first composition, when a new instance is made and
                    // stored. Reordering these four reads would hand each one another's stored
                    // value and make the casts fail.
                    var itemHandler = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (itemHandler === empty) {
                        itemHandler = ItemEventHandler(1)
                        composer.updateRememberedValue(itemHandler)
                    }
                    val itemEventHandler = itemHandler as ItemEventHandler
                    var scroll = ComposerGroups.nextRememberedValue(composer, 1849717219)
                    if (scroll === empty) {
                        scroll = ScrollAction()
                        composer.updateRememberedValue(scroll)
                    }
                    val scrollAction = scroll as ScrollAction
                    var selection = ComposerGroups.nextRememberedValue(composer, 1849728724)
                    if (selection === empty) {
                        selection = SelectionHandler(0)
                        composer.updateRememberedValue(selection)
                    }
                    val selectionHandler = selection as SelectionHandler
                    var dismiss = ComposerGroups.nextRememberedValue(composer, 1849724803)
                    if (dismiss === empty) {
                        dismiss = DismissAction()
                        composer.updateRememberedValue(dismiss)
                    }
                    val dismissAction = dismiss as DismissAction
                    composer.endReplaceGroup()
                    // All ten callbacks are bundled into one object and passed along with the list
                    // data and the screen key.
                    TrendingList(
                        items,
                        refreshing,
                        filter,
                        sort,
                        TrendingListCallbacks(
                            pagedItemsAction,
                            openItem,
                            itemEventHandler,
                            scrollAction,
                            openMatch,
                            selectionHandler,
                            dismissAction,
                            openFilter,
                            openSort,
                            refresh,
                        ),
                        screenKey,
                        composer,
                        0,
                    )
                }
                // Closes the group opened for the non-archive branch; it has to run on both inner
                // paths.
                composer.endReplaceGroup()
            }
        }
    }
}
