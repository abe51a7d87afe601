package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a web page's links that a WebView can't load (mailto:, tel:, app links) in the app that takes them. */
class LinkHandler(private val context: Context) {
    fun handle(uri: Uri): Boolean {
        if (uri.scheme == "http" || uri.scheme == "https") return false
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        return true
    }
}
