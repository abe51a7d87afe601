package unnamed

import android.content.Context
import android.content.Intent

/** Shares a match: its "home - away" name and its app link (nornera://match?uuid=..). */
class LinkHandler(private val context: Context) {
    fun share(header: MatchHeader) {
        val text = "${header.homeTeam?.name} - ${header.awayTeam?.name} nornera://match?uuid=${header.matchUuid}"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
