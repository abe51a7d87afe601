/*
 * Builds the navigation action that opens the article details pager. The article, an optional
 * surrounding list and the overlay flag are packed into its arguments.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

import java.util.ArrayList

object ArticleDetailsDestinations {

    val articleDetailsId: Int = R.id.articleDetailsPagerFragment

    fun createDestination(
        payload: ArticleDetailPayload,
        list: List<Payload?>?,
        isOverlay: Boolean,
    ): NavigationAction {
        val options = NavigationOptions.create(
            DefaultNavigationAnimations.defaults(),
            if (isOverlay) setupCastButton.overlayTransition() else setupCastButton.defaultTransition(),
            108,
        )

        val argBundle = NavArguments().apply {
            putBoolean("isOverlayScreen", isOverlay)
            putParcelable(payload, "articlePayload")
            // A null list is stored as null; otherwise its elements are copied into a new
            // ArrayList before being stored.
            bundles["articlesListPayloads"] = list?.let { ArrayList(it) }
        }

        return NavigationAction(articleDetailsId, "ArticleDetails", options, argBundle)
    }

}
