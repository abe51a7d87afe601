/*
 * Closed set of selection states: selected with a count, cleared, or deleted with a count and a
 * dismissing flag.
 */
package unnamed

sealed class SelectionState2 {
  data class Selected(val count: Int) : SelectionState2()
  object Cleared : SelectionState2()
  data class Deleted(val count: Int, val isDismissing: Boolean) : SelectionState2()
}
