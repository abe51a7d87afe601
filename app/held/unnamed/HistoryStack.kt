/*
 * Keeps a current value and a stack of earlier ones: insertBottomUp pushes the current value and
 * replaces it, up restores the last pushed value, and clear resets to the initial value.
 */
package unnamed

abstract class HistoryStack<T>(
  val initialValue: T
) : NodeOps<T> {

  private val stack: ArrayList<T> = ArrayList()
  private var current: T = initialValue

  override fun current() = current

  override fun clear() {
    stack.clear()
    current = initialValue
    (initialValue as RootNode).clearChildren()
  }

  override fun up() {
    if (stack.isEmpty()) throwIllegalState("empty stack")
    current = stack.removeAt(stack.size - 1)
  }

  override fun insertBottomUp(inserted: T) {
    stack.add(current)
    current = inserted
  }
}
