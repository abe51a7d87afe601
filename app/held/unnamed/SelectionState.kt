/*
 * Holds Compose snapshot state for a grouped selection view, and refreshes it from a
 * CommentStatus2 response through the static updateFromResponse.
 */
package unnamed

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class SelectionState(private val repository: SelectionRepository, private val onError: (String) -> Unit) {
  private val hasOverflow = mutableStateOf(value = false)
  private val totalCount = mutableStateOf<ImmutableList<*>>(value = persistentListOf<Any>())
  private val selectedState = mutableStateOf(value = false)
  /**
   * Recomputed whenever selectedState or hasOverflow changes; true if either one is true.
   */
  private val derivedState = derivedStateOf {
    isSelected() || hasOverflow.value
  }
  private val layoutMode = mutableStateOf(CardLayout.Three)
  private val selectionsState = mutableStateOf<ImmutableList<*>>(value = persistentListOf<Any>())

  fun isSelected(): Boolean = selectedState.value

  companion object {
    @JvmStatic
    public fun updateFromResponse(state: SelectionState, status: CommentStatus2) {
      val groups = status.groups
      // Groups are stored whole, while the layout below looks only at the first group.
      state.selectionsState.value = groups

      val firstGroup = status.groups.firstOrNull()
      val items = firstGroup?.items ?: persistentListOf()
      // Only the first group's item count matters: one item gives One, and two give BigAndSmall
      // when the first is Large, otherwise Two. Zero items, including when there are no groups, or
      // three or more give Three.
      val layout =
        when (items.size) {
          1 -> CardLayout.One

          2 ->
            when (items.firstOrNull()) {
                is CommentStatus2.Group.Item.Large -> {
                    CardLayout.BigAndSmall
                }
                else -> CardLayout.Two
            }

          else -> CardLayout.Three
        }

      state.layoutMode.value = layout
      state.totalCount.value = status.totals

      // Overflow means more than four groups, so five groups sets it true and four leave it false.
      val size = status.groups.size > 4
      state.hasOverflow.value = size
    }
  }
}
