package unnamed

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

// Image loads as NotificationAvatar calls them, in the form of ExtensionsKt's loads (Glide).

internal fun Context.loadImage(url: String?, imageView: ImageView) {
    Glide.with(this).load(url).into(imageView)
}

internal fun Context.loadImageWithPlaceholder(url: String?, imageView: ImageView, placeholder: Int) {
    Glide.with(this).load(url)
        .placeholder(ContextCompat.getDrawable(this, placeholder))
        .error(ContextCompat.getDrawable(this, placeholder))
        .into(imageView)
}
