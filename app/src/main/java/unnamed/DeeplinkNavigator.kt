package unnamed

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Opens a resolved deep link on the main navigation graph (handed over by [attach] once it is
 * set): a content link opens the article destination, a match link the match page, a web link
 * the browser.
 */
class DeeplinkNavigator {
    private val navController = MutableStateFlow<NavController?>(null)

    fun attach(controller: NavController) {
        navController.value = controller
    }

    suspend fun navigate(deepLink: DeepLinkTarget) {
        val controller = navController.filterNotNull().first()
        when (deepLink) {
            is DeepLinkTarget.ContentDeepLink -> {
                val payload = ArticleDetailPayload(ContentId(deepLink.articleId.value), LayoutTypeMapper.toLayoutType(deepLink.type))
                controller.navigate(
                    ArticleDetailsPagerDestination.id,
                    bundleOf("isOverlayScreen" to false, "articlePayload" to payload),
                )
            }
            is DeepLinkTarget.MatchDeepLink -> controller.navigate(
                NewMatchDestination.id,
                bundleOf("matchUuid" to deepLink.matchId.value, "tab" to deepLink.tab),
            )
            is DeepLinkTarget.WebDeepLink -> openUrl(controller, deepLink.url)
            is DeepLinkTarget.TitledDeepLink -> openUrl(controller, deepLink.url)
        }
    }

    /** Performs [navigator]'s requests on the main graph (a page's navigator that the page doesn't collect: the match page's team taps). */
    fun perform(navigator: ScreenNavigator) {
        // Undispatched, so the requests are collected from now on (a request made right after is not missed).
        CoroutineScope(Dispatchers.Main).launch(start = CoroutineStart.UNDISPATCHED) {
            navigator.actions.collect { action -> navController.filterNotNull().first().navigateTo(action) }
        }
    }

    /** Back on the main graph (the match page's back button). */
    fun navigateBack() {
        navController.value?.popBackStack()
    }

    private fun openUrl(controller: NavController, url: String) {
        controller.context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    /** Opens [destinationId] on the main graph (nothing before the graph is attached). */
    fun open(destinationId: Int) {
        navController.value?.navigate(destinationId)
    }

    /** Performs [action] on the main graph (nothing before the graph is attached). */
    fun open(action: NavigationAction) {
        navController.value?.navigateTo(action)
    }

    /** Starts [intent] from the graph's context (nothing before the graph is attached). */
    fun open(intent: Intent) {
        navController.value?.context?.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
