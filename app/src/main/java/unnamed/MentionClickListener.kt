/*
 * Reads the holder's mention when the click happens and passes it to onMentionClick; a null
 * mention makes the click do nothing.
 */
package unnamed

import android.view.View

internal class MentionClickListener(
    private val holder: MentionAdapter.MentionViewHolder,
    private val onMentionClick: (MentionData) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.mention?.let(onMentionClick)
    }
}
