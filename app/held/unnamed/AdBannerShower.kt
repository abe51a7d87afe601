/*
 * Shows a full-conversation banner ad in the presenter's conversation list when invoked with an ad
 * request. The banner is requested only when the list has at least one item, ads are not hidden,
 * and the adapter exposes a banner container. The request supplies the provider type, ad tags and
 * completion callback.
 */
package unnamed

import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentActivity
import landaZo.core.domain.exceptions.NoInternetConnectionIOException
import landaZo.core.domain.model.AdTagComponent

internal class AdBannerShower : (AdRequest) -> Unit {
    private val activity: Activity
    private val presenter: CommentInputHost

    constructor(activity: FragmentActivity, presenter: CommentInputHost) {
        this.activity = activity
        this.presenter = presenter
    }

    override fun invoke(request: AdRequest) {
        val presenter = this.presenter
        if (presenter.conversationAdapter.getItemCount() > 0 && !presenter.hideAds) {
            val activity = this.activity
            val type = request.providerType
            val adTags = request.adTags
            val widgetRef = request.onComplete
            try {
                // BannerAction receives the presenter and the request's completion callback.
                presenter.conversationAdapter.bannerContainer?.let { parent ->
                    presenter.advertisementManager.showBanner(
                        activity,
                        parent,
                        type,
                        adTags,
                        AdTagComponent.FULL_CONV_BANNER,
                        BannerAction(presenter, widgetRef)
                    )
                }
            } catch (e: NoClassDefFoundError) {
                // Failures, including missing classes, are only logged and never reach the caller.
                val message = "NoClassDefFoundError: ${e.message}"
                if ((e as Any) !is NoInternetConnectionIOException) {
                    Log.e("OpenWebSDK", message, e)
                }
            } catch (e: Exception) {
                val message = "Show ad banner: ${e.message}"
                Log.e("OpenWebSDK", message, e)
            }
        }
    }
}
