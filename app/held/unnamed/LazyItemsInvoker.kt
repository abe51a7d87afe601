package unnamed

// Builds the item provider from the current content and the nearest visible range
class LazyItemsInvoker(
  itemsState: DerivedValueState<KeyedItemList>,
  state: LazyListState,
  itemScope: androidx.compose.foundation.lazy.a,
) : Function0<Any?> {

  @JvmField
  val itemsState: ValueProvider5<KeyedItemList> = itemsState

  @JvmField
  val state: LazyListState = state

  @JvmField
  val itemScope: androidx.compose.foundation.lazy.a = itemScope

  /**
   * The current list and the nearest visible range are read together, so the item keys match the
   * content and the scroll position.
   */
  override fun invoke(): Any? = itemsState.value.let { keyedList ->
    LazyListItemProvider2(
      state,
      keyedList,
      itemScope,
      LazyItemKeys(
        state.scrollPosition.nearestRangeState.value,
        keyedList
      )
    )
  }

}
