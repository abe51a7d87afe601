package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_activity_login.xml; LoginActivity: the sign-in buttons and the terms text. */
class LoginBinding(
    private val rootView: LinearLayout,
    @JvmField val container: LinearLayout,
    @JvmField val landazoLoginRecyclerView: RecyclerView,
    @JvmField val landazoLoginTermsPrivacyPolicy: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LoginBinding {
            val root = inflater.inflate(R.layout.landazo_core_activity_login, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LoginBinding {
            return LoginBinding(
                view as LinearLayout,
                view as LinearLayout,
                requireBindingView<RecyclerView>(view, R.id.landazo_login_recycler_view),
                requireBindingView<TextView>(view, R.id.landazo_login_terms_privacy_policy),
            )
        }
    }
}
