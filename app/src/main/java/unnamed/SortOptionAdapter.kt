/*
 * Supplies drop-down rows for a list of conversation sort options, with one row shown in bold. The
 * companion builds the SortByItem labels once, before the superclass constructor runs. Each label
 * is text set in conversationOptions for that option or, failing that, the option's default string
 * resource. selectedPosition sets the bold row, and it only takes effect in rows built by later
 * getDropDownView calls.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.StringRes
import landaZo.common.options.ConversationOptions
import landaZo.core.data.remote.model.OWConversationSortOption

class SortOptionAdapter(
    context: Context,
    private val sortOptions: List<OWConversationSortOption>,
    layoutResource: Int,
    conversationOptions: ConversationOptions
) : ArrayAdapter<SortByItem>(
    context,
    layoutResource,
    android.R.id.text1,
    buildItems(context, sortOptions, conversationOptions)
) {
    /**
     * This is the same id passed to the superclass, so the lookup finds the TextView that
     * ArrayAdapter filled. Because the id is non-zero, the findViewById branch is the one used.
     */
    private val fragmentTextViewResourceId = android.R.id.text1
    /**
     * -1 means no row is shown bold.
     */
    var selectedPosition = -1

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super
            .getDropDownView(position, convertView, parent)
            .also {
                // Only the row at selectedPosition gets a bold typeface.
                if (position == selectedPosition) {
                    val textView: TextView =
                        if (fragmentTextViewResourceId == 0) {
                            it as TextView
                        } else {
                            it.findViewById<TextView>(fragmentTextViewResourceId)!!
                        }
                    // Bold is added to the row's current typeface, so other style settings on that
                    // typeface are kept.
                    textView.setTypeface(textView.typeface, Typeface.BOLD)
                }
            }
    }

    companion object {
        /**
         * This lives in the companion because the constructor calls it as an argument to the
         * superclass, before any instance exists.
         */
        private fun buildItems(
            context: Context,
            sortOptions: List<OWConversationSortOption>,
            conversationOptions: ConversationOptions
        ): ArrayList<SortByItem> {
            // Items keep the order of sortOptions, so a position here is also an index into
            // sortOptions.
            return ArrayList(sortOptions.map { sortOption ->
                @StringRes
                val resId = OWConversationSortOption.getResId(sortOption).let {
                    // Text set in conversationOptions.sortOptionText for the matching sort option
                    // replaces the default string resource.
                    val sortOptions =
                        conversationOptions.sortOptionText[OWConversationSortOption.getLandaZoSortOption(sortOption)] ?: it
                    sortOptions
                }

                // The label comes from the context returned by LocaleUtils.wrapContext, not from
                // the context passed in.
                SortByItem(
                    option = sortOption,
                    label = LocaleUtils.wrapContext(context).getString(resId)
                )
            })
        }
    }
}
