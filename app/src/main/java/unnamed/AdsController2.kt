package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The conversation screen's ads controller (ConversationFragment.advertisementManager): takes the
 * post and page an ad request would be for. No ad service is served to the SDK in this build, so no
 * ad is loaded and [adLoadedEvents] stays silent. (The held AdsController2 calls an AdEventListener
 * member that does not exist in the form it calls it.)
 */
class AdsController2 {
    var postId: String? = null
        private set
    var pageUrl: String? = null
        private set
    private val loaded = MutableLiveData<Unit>()
    val adLoadedEvents: LiveData<Unit> get() = loaded

    fun loadAds(postId: String, pageUrl: String) {
        this.postId = postId
        this.pageUrl = pageUrl
    }
}
