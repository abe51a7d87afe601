package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_notification_avatar.xml; NotificationAvatar: the avatar with the notification type and unread marks. */
class NotificationAvatarBinding(
    private val rootView: FrameLayout,
    @JvmField val avatarImage: ImageView,
    @JvmField val ivNotificationType: ImageView,
    @JvmField val ivUnreadIndicator: ImageView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): NotificationAvatarBinding {
            val root = inflater.inflate(R.layout.landazo_core_notification_avatar, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): NotificationAvatarBinding {
            return NotificationAvatarBinding(
                view as FrameLayout,
                requireBindingView<ImageView>(view, R.id.avatarImage),
                requireBindingView<ImageView>(view, R.id.ivNotificationType),
                requireBindingView<ImageView>(view, R.id.ivUnreadIndicator),
            )
        }
    }
}
