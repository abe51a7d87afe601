package landaZo.core.presentation.flow.notifications

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.parcelize.Parcelize
import unnamed.R
import landaZo.core.domain.model.NotificationType
import unnamed.NotificationAvatarBinding
import unnamed.OwManager
import unnamed.SdkManager
import unnamed.hide
import unnamed.loadImage
import unnamed.loadImageWithPlaceholder
import unnamed.show

internal class NotificationAvatar(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding = NotificationAvatarBinding
        .inflate(LayoutInflater.from(context), this, true)

    lateinit var owManager: OwManager

    init {
        val component = SdkManager.getInstance().component
        if (component != null) {
            owManager = component.owManagerProvider.get()
        }
    }

    private fun setNotificationType(type: NotificationType) {
        when (type) {
            NotificationType.LikedMessage -> {
                binding.ivNotificationType.setImageResource(R.drawable.landazo_core_notification_type_heart)
                binding.ivNotificationType.show()
            }
            NotificationType.UserMentioned -> {
                binding.ivNotificationType.setImageResource(R.drawable.landazo_core_notification_type_mention)
                binding.ivNotificationType.show()
            }
            NotificationType.RepliedYourMessage -> {
                binding.ivNotificationType.setImageResource(R.drawable.landazo_core_notification_type_reply)
                binding.ivNotificationType.show()
            }
            else -> {
                binding.ivNotificationType.hide()
            }
        }
    }

    fun bindData(data: Arguments) {
        if (data.isRead) {
            binding.ivUnreadIndicator.visibility = View.INVISIBLE
        } else {
            binding.ivUnreadIndicator.show()
        }
        setNotificationType(data.notificationType)
        if (data.notificationType == NotificationType.Topic) {
            val url =
                "https://images.vendor.example/image/upload/${data.sharedLogo}"
            context.loadImageWithPlaceholder(
                url,
                binding.avatarImage,
                R.drawable.landazo_core_ic_topic_notification_placeholder
            )
        } else {
            context.loadImage(data.imageId, binding.avatarImage)
        }
    }

    @Parcelize
    @Suppress("MagicNumber")
    data class Arguments(
        val imageId: String?,
        val isRead: Boolean,
        val notificationType: NotificationType,
        val articleUrl: String?,
        val sharedLogo: String?
    ) : Parcelable
}
