package unnamed

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.ads.formats.OnPublisherAdViewLoadedListener

/** Puts the banner view a loader delivers into the holder DefaultAdViewFactory built for it. */
class AdManagerViewCallback(
    private val owner: DefaultAdViewFactory,
    private val adHolder: DefaultAdViewFactory.PreloadableAdView,
) : OnPublisherAdViewLoadedListener {
    override fun onPublisherAdViewLoaded(view: PublisherAdView) {
        adHolder.adManagerView = view
        adHolder.addView(view)
    }
}

/** GMA 20's `forAdManagerAdView` in the served 19.0.1 form (`forPublisherAdView`). */
fun AdLoader.Builder.forAdManagerAdView(listener: OnPublisherAdViewLoadedListener, vararg sizes: AdSize): AdLoader.Builder =
    forPublisherAdView(listener, *sizes)
