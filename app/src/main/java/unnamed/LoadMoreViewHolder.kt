/*
 * View holder for a load-more row that exposes the binding's progress bar and a brand color.
 */
package unnamed

import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import landaZo.core.R

internal class LoadMoreViewHolder(binding: LoadMoreBinding) : RecyclerView.ViewHolder(binding.root) {
    val progressBar: ProgressBar = binding.landazoCoreLoadMore

    /**
     * Resolved from the item view's context on first access, then reused.
     */
    val brandColor: Int by lazy {
        ContextCompat.getColor(itemView.context, R.color.landazo_core_brand_color)
    }
}
