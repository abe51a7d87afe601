/*
 * A view binding for the nickname layout: an EditText for the nickname and a login Button inside a
 * LinearLayout root. inflate builds the view tree and passes it to bind. bind looks up the two
 * child views by id and wraps them with the root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_layout_comment_nickname.xml. */
class NicknameInputBinding(
    private val rootView: LinearLayout,
    @JvmField val etNickname: EditText,
    @JvmField val btnLogin: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * For Java callers, JvmOverloads generates inflate(inflater), inflate(inflater, parent)
         * and the full form. JvmStatic lets them call it on the class.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): NicknameInputBinding {
            // The layout is always inflated with attachToRoot set to false. The parent is still
            // passed so the root gets its layout params; attaching is done on the next line.
            val root = inflater.inflate(R.layout.landazo_core_layout_comment_nickname, parent, false)
            // If attachToParent is true but parent is null, the view is not added anywhere and is
            // returned detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): NicknameInputBinding {
            // The root is cast to LinearLayout. A layout whose root is another view type throws
            // ClassCastException here.
            return NicknameInputBinding(
                view as LinearLayout,
                requireBindingView<EditText>(view, R.id.etNickname),
                requireBindingView<Button>(view, R.id.btnLogin),
            )
        }
    }
}
