package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Shares a match: its "home - away" name and its app link (nornera://match?uuid=..).
 * Opens a web page's links that a WebView can't load (mailto:, tel:, app links) in the app that takes them.
 */
class LinkHandler(private val context: Context) {
    fun share(header: MatchHeader) {
        val text = "${header.homeTeam?.name} - ${header.awayTeam?.name} nornera://match?uuid=${header.matchUuid}"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun handle(uri: Uri): Boolean {
        if (uri.scheme == "http" || uri.scheme == "https") return false
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
        }
        return true
    }
}
