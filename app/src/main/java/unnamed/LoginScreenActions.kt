package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import landaZo.core.domain.model.LandaZoConnect
import landaZo.core.presentation.flow.login.ConnectButtonAdapter
import landaZo.core.presentation.flow.login.LoginActivity

// The login screen's callbacks LoginActivity and ConnectButtonAdapter call, defined nowhere else.

/** The host app's icon at the top of the login screen. */
class ShowAppIconAction(private val activity: LoginActivity) : (Drawable) -> Unit {
    override fun invoke(icon: Drawable) = activity.binding!!.landazoLoginAppIcon.setImageDrawable(icon)
}

/** The login screen's title ("Connect to <app>"). */
class ShowTitleAction(private val activity: LoginActivity) : (String) -> Unit {
    override fun invoke(title: String) {
        activity.binding!!.landazoLoginTitle.text = title
    }
}

/** Shows the loading indicator (HideLoadingAction hides it). */
class ShowLoadingAction(private val activity: LoginActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.binding!!.loadingView.visibility = View.VISIBLE
    }
}

/** One connect button per network in the list the activity set up. */
internal class LoginNetworksHandler(private val activity: LoginActivity) : (List<LandaZoConnect>) -> Unit {
    override fun invoke(networks: List<LandaZoConnect>) {
        (activity.binding!!.landazoLoginRecyclerView.adapter as ConnectButtonAdapter).apply {
            items = networks
            notifyDataSetChanged()
        }
    }
}

/** The terms link of the terms text: opens the config's terms page, when the config named one. */
class LoginTermsClickListener(private val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        with(activity.viewModel) {
            termsUrl?.let(termsUrlClick::setValue)
        }
    }
}

/** A connect button's click, passed to the adapter's listener with the button's network. */
internal class ConnectClickListener(
    private val adapter: ConnectButtonAdapter,
    private val item: LandaZoConnect,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.clickListener?.onItemClick(item)
    }
}

/** Opens [url] in the browser (the login page, terms, privacy policy). */
fun openUrl(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
