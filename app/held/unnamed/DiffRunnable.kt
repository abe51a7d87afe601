/*
 * When run, computes a DiffUtil diff of old against new items, then hands the result, new items
 * and position to the owner's main-thread executor for dispatch.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class DiffRunnable(
  val owner: ListDiffer,
  val oldItems: List<*>,
  val newItems: List<*>,
  val detectMoves: Boolean,
  val payload: Any?,
  val position: Int
) : Runnable {
  override fun run() {
    val diffResult = DiffUtil.calculateDiff(
      ListDiffCallback(oldItems, newItems, owner, detectMoves, payload)
    )
    owner.mainThreadExecutor.execute(
      DispatchUpdatesRunnable(
        owner,
        position,
        newItems,
        diffResult
      )
    )
  }
}
