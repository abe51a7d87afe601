/*
 * Binds a layout whose root is itself a sign-in Button: bind casts the root and uses it both as
 * root and as button, with no lookup by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_login_button.xml; ConnectButtonAdapter: one sign-in button. */
class ItemLoginButtonBinding(
    private val rootView: Button,
    @JvmField val button: Button,
) : ViewBinding {
    override fun getRoot(): Button = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemLoginButtonBinding {
            val root = inflater.inflate(R.layout.landazo_core_item_login_button, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ItemLoginButtonBinding {
            // Both fields refer to the same view; the cast throws if the layout's root is not a
            // Button.
            return ItemLoginButtonBinding(
                view as Button,
                view as Button,
            )
        }
    }
}
