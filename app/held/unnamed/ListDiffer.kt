/*
 * Keeps the list shown by a RecyclerView adapter and, on each submission, reports what changed
 * through an AdapterListUpdateCallback. A null list, a first list and the immediate-commit mode
 * report ranges straight away. Otherwise a DiffRunnable carrying both lists and a generation
 * number goes to the config's background executor. ListDiffCallback answers DiffUtil's questions
 * by forwarding to the supplied item callback. Every call bumps the generation counter, and
 * oldList and readOnlyList are always replaced together.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import java.util.concurrent.Executor

class ListDiffer<T : Any>(
    adapter: RecyclerView.Adapter<*>,
    diffCallback: DiffUtil.ItemCallback<T>,
    private val onDispatchCallback: DispatchCallback
) {

    private val listUpdateCallback: ListUpdateCallback = AdapterListUpdateCallback(adapter)

    private val config = AsyncDifferConfig.Builder(diffCallback).build()

    /**
     * The list as submitted; null means no list is held, which turns the next non-null submission
     * into a plain insert.
     */
    private var oldList: List<T>? = null
    /**
     * Read-only view exposed through currentList; it starts empty so currentList has a value
     * before any submission.
     */
    private var readOnlyList: List<T>? = emptyList()

    val currentList: List<T>
        get() = readOnlyList ?: emptyList()

    /**
     * Counts submissions; each call takes the next value as its run generation, including calls
     * that return early.
     */
    private var maxScheduledGeneration: Int = 0
    private val mainThreadExecutor = MainThreadExecutor()

    fun submitList(newList: List<T>?, detectMoves: Boolean, commitImmediately: Boolean) {
        val runGeneration = ++maxScheduledGeneration
        // An identity check: resubmitting the same instance, or null while no list is held,
        // changes nothing, so the null branch below only runs with a non-null oldList.
        if (newList === oldList) {
            // nothing to do
            return
        }

        val onInserted: Int
        // Clearing reports every old position as removed; for example an old list of 4 gives
        // onRemoved(0, 4).
        if (newList == null) {
            onInserted = oldList?.size!!

            oldList = null
            readOnlyList = emptyList()
            listUpdateCallback.onRemoved(0, onInserted)
            return
        }

        // The first list after none is reported as one insertion; for example 6 items give
        // onInserted(0, 6).
        if (oldList == null) {
            oldList = newList
            readOnlyList = newList.unmodifiableList()
            listUpdateCallback.onInserted(0, newList.size)
            return
        }
        // This branch replaces the list at once and reports the positions both lists share as
        // changed and the rest as inserted or removed, without running a diff.
        if (commitImmediately) {
            val oldSize = oldList?.size ?: 0
            oldList = newList
            readOnlyList = newList.unmodifiableList()
            // For example 5 old and 3 new items give onChanged(0, 3) then onRemoved(3, 2), while 2
            // old and 4 new give onChanged(0, 2) then onInserted(2, 2).
            listUpdateCallback.onChanged(0, minOf(oldSize, newList.size), null)
            if (newList.size > oldSize) {
                listUpdateCallback.onInserted(oldSize, newList.size - oldSize)
            } else if (oldSize > newList.size) {
                listUpdateCallback.onRemoved(newList.size, oldSize - newList.size)
            }
        } else {
            // The old list's first item, or null when it is empty; oldList and readOnlyList stay
            // unchanged in this branch.
            val previousPayload: T? = oldList?.firstOrNull()
            val diffRunnable =
                DiffRunnable(this, oldList, newList, detectMoves, previousPayload, runGeneration)
            config.backgroundThreadExecutor.execute(diffRunnable)
        }
    }

    /**
     * Collections.unmodifiableList wraps without copying, so later changes to the submitted list
     * show through currentList.
     */
    private fun List<T>.unmodifiableList(): List<T> {
        return Collections.unmodifiableList(this)
    }

    /**
     * Runs each non-null runnable by posting it to a handler on the main looper; a null runnable
     * is ignored.
     */
    class MainThreadExecutor : Executor {
        override fun execute(runnable: Runnable?) {
            runnable?.let { handler.post(it) }
        }

        val handler: Handler = Handler(Looper.getMainLooper())
    }


    /**
     * Adapts the two lists to DiffUtil.Callback, with per-item comparisons delegated to the item
     * callback held in config.
     */
    inner class ListDiffCallback(
        private val oldItems: List<T>?,
        private val newItems: List<T>,
        private val detectMoves: Boolean,
        private val payload: T?
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems!!.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Items match through the item callback when both are non-null; otherwise they match only
         * if both are null.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems?.get(oldItemPosition)
            val newItem = newItems[newItemPosition]
            return when {
                oldItem !== null && newItem !== null ->
                    config.diffCallback.areItemsTheSame(oldItem, newItem)
                else -> oldItem === null && newItem === null
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems?.get(oldItemPosition)
            val newItem = newItems[newItemPosition]
            // When detecting moves, an item equal to the old list's first item never counts as unchanged.
            if (detectMoves && newItem == payload) return false
            // Null against null counts as unchanged, while null against an item throws
            // AssertionError.
            return when {
                oldItem !== null && newItem !== null ->
                    config.diffCallback.areContentsTheSame(oldItem, newItem)
                oldItem === null && newItem === null -> true
                else -> throw AssertionError()
            }
        }

        /**
         * The payload comes from the item callback; a null item on either side throws
         * AssertionError.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldItems?.get(oldItemPosition)
            val newItem = newItems[newItemPosition]
            if (oldItem == null || newItem == null) {
                throw AssertionError()
            }
            return config.diffCallback.getChangePayload(oldItem, newItem)
        }

    }
}
