/*
 * Reads the header state of the section model, which is injected through Koin by default. When the
 * header is a WebView route, it shows WebViewScreen at full size with the route's link and default
 * settings.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import org.koin.compose.koinInject

/**
 * Shows the web view screen while the header state holds a web view route.
 */
@Composable
fun ContentFrame(
    section: SectionModel = koinInject<SectionModel>(),
    context: Context
) {
    // Collecting as state recomposes this function on each new header value; any other route type
    // renders nothing.
    val message = section.header.collectAsState().value
    when (message) {
        is Route.OptionalRoute.WebView -> {
            val config = (message as Route.OptionalRoute.WebView).link
            WebViewScreen(
                config,
                WebViewSettings.Default,
                Modifier.fillMaxSize(),
                context = context
            )
        }
        else -> {}
    }
}
