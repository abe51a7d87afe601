package unnamed

import android.view.View

/** The host's handler of a tap on the community-guidelines link (TextView.setCommunityGuidelines). */
fun interface CommunityGuidelinesCallback {
    fun onCommunityGuidelinesClick(url: String)
}

/** The community-guidelines link's click: hands the guidelines' href to the host's callback, if any. */
class CommunityGuidelinesClickAction(
    private val url: String,
    private val callback: CommunityGuidelinesCallback?,
) : (View) -> Unit {
    override fun invoke(view: View) {
        callback?.onCommunityGuidelinesClick(url)
    }
}
