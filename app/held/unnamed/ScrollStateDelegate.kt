/*
 * Wraps a Scrollable and delegates everything to it except the two direction flags. Those flags
 * are derived from the scroll state's offset and maximum offset.
 */
package unnamed

private class ScrollStateDelegate(private val delegate: Scrollable, state: ScrollState) : Scrollable by delegate {

  private val canScrollForwardState: State<Boolean> = derivedStateOf { state.scrollOffset < state.maxScrollOffset }
  private val canScrollBackwardState: State<Boolean> = derivedStateOf { state.scrollOffset > 0f }

  override val canScrollForward: Boolean
    get() = canScrollForwardState.value

  override val canScrollBackward: Boolean
    get() = canScrollBackwardState.value
}
