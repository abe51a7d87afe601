/*
 * Binds the community-question list item, a FrameLayout whose single bound child is the question
 * text view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_community_question.xml. */
class CommunityQuestionBinding(
    private val rootView: FrameLayout,
    @JvmField val landazoCoreCommunityQuestion: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * JvmStatic and JvmOverloads let Java callers write inflate(inflater), inflate(inflater,
         * parent) or the full form without going through Companion.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): CommunityQuestionBinding {
            val root = inflater.inflate(R.layout.landazo_core_item_community_question, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): CommunityQuestionBinding {
            // The view passed in must be the item's root FrameLayout, as inflate ensures.
            return CommunityQuestionBinding(
                view as FrameLayout,
                requireBindingView<TextView>(view, R.id.landazo_core_community_question),
            )
        }
    }
}
