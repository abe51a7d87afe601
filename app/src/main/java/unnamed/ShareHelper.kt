package unnamed

import android.content.Context
import android.content.Intent

/** Opens the system share sheet for an article's headline and address. */
class ShareHelper(private val context: Context) {
    fun share(payload: ArticleSharingPayload) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, payload.headline)
            .putExtra(Intent.EXTRA_TEXT, payload.url)
        context.startActivity(Intent.createChooser(send, payload.headline).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
