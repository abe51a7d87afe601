package landaZo.core.data.remote.model.config

/** The mobile SDK config's ad web views, one per A/B group (A to D); a group without one is null. */
data class AdsWebViewConfigRemote(
    val adsWebViewA: AdsWebViewDataRemote? = null,
    val adsWebViewB: AdsWebViewDataRemote? = null,
    val adsWebViewC: AdsWebViewDataRemote? = null,
    val adsWebViewD: AdsWebViewDataRemote? = null,
)

/** One ad web view: its page address or inline HTML, and how it is shown. */
data class AdsWebViewDataRemote(
    val url: String? = null,
    val html: String? = null,
    val displayMode: String? = null,
)
