package unnamed

import android.view.View
import android.view.ViewParent
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException

object CommonUtils {
  /** Picks the strategy for [i]; unknown values get the default one. */
  @JvmStatic
  fun newStrategy(i: Int): MatchUuidMapper {
    // Any value other than 1 gives PrimaryStrategy, e.g. 0, -1 or 2.
    return when (i) {
      0 -> PrimaryStrategy()
      1 -> SecondaryStrategy()
      else -> PrimaryStrategy()
    }
  }

  /**
   * Returns the last element according to the iteration order, or throws `NoSuchElementException` if
   * it is empty.
   */
  @JvmStatic
  fun <T> lastElement(iterable: Iterable<T>): T {
    // Lists are read by index; other iterables are walked to their end.
    if (iterable is List) {
      val list = iterable as List<T>
      if (list.isEmpty()) {
        throw NoSuchElementException()
      }
      return list[list.lastIndex]
    }
    val iterator = iterable.iterator()
    // On an empty non-list iterable, next() throws NoSuchElementException, matching the list
    // branch.
    var next = iterator.next()
    while (iterator.hasNext()) {
      next = iterator.next()
    }
    return next
  }

  /**
   * Traverses up the view hierarchy, summing the ancestors' offsets into the drawable's parent offset
   * and refreshing the drawable when it changes.
   */
  @JvmStatic
  fun updateParentOffset(view: View, drawable: CollapsingTitleDrawable) {
    val windowInsetsCompat = drawable.state.offsetConfig
    if (windowInsetsCompat != null && windowInsetsCompat.enabled) {
      // Sum all ancestor offsets in the hierarchy
      var parentOffset = 0.0f
      var parent: ViewParent? = view.parent
      // Stops at the first parent that is not a View.
      while (parent is View) {
        parentOffset += ViewOffsets.impl.offsetOf(parent)
        parent = parent.parent
      }
      val state = drawable.state
      // An unchanged offset skips refresh, so repeated calls cost nothing extra.
      if (state.parentOffset == parentOffset) {
        return
      }
      state.parentOffset = parentOffset
      drawable.refresh()
    }
  }

  /**
   * Removes the items after [toIndex] that match [predicate], then removes every item from
   * [fromIndex] up to but not including [toIndex].
   */
  @JvmStatic
  fun <T> removeIfInRange(
    list: MutableList<T>,
    predicate: ItemPredicate,
    fromIndex: Int,
    toIndex: Int
  ) {
    // Walk the tail backwards, dropping matching items.
    var index = list.size - 1
    // The tail goes first, while indices above toIndex are still in place; the item at toIndex
    // itself is kept. Example: size 6, fromIndex 1, toIndex 3 checks 5 and 4, then removes 2 and
    // 1.
    while (index > toIndex) {
      if (predicate.apply(list[index])) {
        list.removeAt(index)
      }
      index--
    }
    // Drop the whole range [fromIndex, toIndex), walking backwards.
    index = toIndex - 1
    // Walking backwards keeps each lower index valid after removeAt.
    while (index >= fromIndex) {
      list.removeAt(index)
      index--
    }
  }

  /** Unwraps nested cancellation exceptions down to their innermost cause. */
  @JvmStatic
  fun rootCause(e: Throwable): Throwable {
    var node: Throwable = e
    while (node is CancellationException) {
      val parent = node.cause
      // A cancellation that is its own cause would loop forever, so the original exception is
      // returned.
      if (node == parent) {
        return e
      }
      // A cancellation with no cause is itself the result; e.g. a CancellationException caused by
      // an IOException yields the IOException.
      node = parent ?: break
    }
    return node
  }
}
