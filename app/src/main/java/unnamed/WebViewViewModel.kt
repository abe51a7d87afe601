package unnamed

import android.app.Activity
import androidx.navigation.NavController
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The web page's back once its WebView has no history: the main nav controller (handed over by
 * [attach]) leaves the page as the system back does, or the activity closes at the first page.
 */
class WebViewViewModel {
    private val navController = MutableStateFlow<NavController?>(null)

    fun attach(controller: NavController) {
        navController.value = controller
    }

    fun navigateBack() {
        val controller = navController.value ?: return
        if (controller.previousBackStackEntry != null) controller.popBackStack()
        else (controller.context as? Activity)?.finish()
    }
}
