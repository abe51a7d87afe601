/*
 * Binds the pre-conversation screen's layout. inflate builds it with no parent and passes it to
 * bind, which finds the title and the show-comments button by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_fragment_preconversation.xml (AdsFragment, the pre-conversation entry); the held callers name it AdsViewHolder. */
class AdsViewHolder(
    private val rootView: LinearLayout,
    @JvmField val title: TextView,
    @JvmField val landazoCoreButtonShowComments: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AdsViewHolder =
            bind(inflater.inflate(R.layout.landazo_core_fragment_preconversation, null, false))

        /**
         * The root is cast to LinearLayout, so a layout whose root is another view type fails here
         * with a ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): AdsViewHolder = AdsViewHolder(
            view as LinearLayout,
            requireBindingView(view, R.id.landazo_core_pre_conversation_title),
            requireBindingView(view, R.id.landazo_core_button_show_comments),
        )
    }
}
