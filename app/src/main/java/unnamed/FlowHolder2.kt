package unnamed

import android.webkit.WebView
import androidx.compose.runtime.staticCompositionLocalOf

/** The fragment's web views by key, shared with its Compose content (see BaseComposeFragment). */
object FlowHolder2 {
    val flow = staticCompositionLocalOf<HashMap<String, WebView>> { HashMap() }
}
