/*
 * Gives the login activity typed access to its layout's views; inflate builds the layout detached
 * and passes it to bind, which casts the root and resolves each child by its id, and the screen's
 * callbacks then set icon, title, loading visibility and the list adapter's items through these
 * fields.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_activity_login.xml; LoginActivity: app icon, title, sign-in buttons, terms text, loading, powered-by logo. */
class LoginBinding(
    private val rootView: LinearLayout,
    @JvmField val container: LinearLayout,
    @JvmField val landazoLoginRecyclerView: RecyclerView,
    @JvmField val landazoLoginTermsPrivacyPolicy: TextView,
    @JvmField val landazoLoginAppIcon: ImageView,
    @JvmField val landazoLoginTitle: TextView,
    @JvmField val loadingView: ProgressBar,
    @JvmField val logoView: ImageView,
    @JvmField val poweredByView: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LoginBinding {
            val root = inflater.inflate(R.layout.landazo_core_activity_login, parent, false)
            // With a null parent nothing is attached, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LoginBinding {
            // The root view is passed twice, so rootView and container are the same LinearLayout
            // object; anything done through container acts on the root itself.
            return LoginBinding(
                view as LinearLayout,
                view as LinearLayout,
                requireBindingView<RecyclerView>(view, R.id.landazo_login_recycler_view),
                requireBindingView<TextView>(view, R.id.landazo_login_terms_privacy_policy),
                requireBindingView<ImageView>(view, R.id.landazo_login_app_icon),
                requireBindingView<TextView>(view, R.id.landazo_login_title),
                requireBindingView<ProgressBar>(view, R.id.landazo_login_loading),
                requireBindingView<ImageView>(view, R.id.landazo_login_logo),
                requireBindingView<TextView>(view, R.id.landazo_login_powered_by),
            )
        }
    }
}
