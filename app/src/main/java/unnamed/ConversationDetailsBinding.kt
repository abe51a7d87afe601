/*
 * Binds the conversation details row: its LinearLayout root and the online-viewers counter view.
 * inflate builds the row detached, optionally adds it to parent, and passes it to bind, which
 * finds the counter by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import landaZo.core.view.onlineusersviewingcounter.OnlineViewingUsersCounterView

/** View binding of res/layout/landazo_core_item_conversation_details.xml. */
class ConversationDetailsBinding(
    private val rootView: LinearLayout,
    @JvmField val landazoCoreOnlineViewingUsers: OnlineViewingUsersCounterView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ConversationDetailsBinding {
            val root = inflater.inflate(R.layout.landazo_core_item_conversation_details, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ConversationDetailsBinding {
            // The root must be a LinearLayout, or the cast throws. The counter is looked up under
            // it by id.
            return ConversationDetailsBinding(
                view as LinearLayout,
                requireBindingView<OnlineViewingUsersCounterView>(view, R.id.landazo_core_online_viewing_users),
            )
        }
    }
}
