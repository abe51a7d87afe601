package unnamed

import androidx.compose.runtime.Composable
import org.koin.compose.koinInject

/** What a composable takes from Koin by type (ContentFrame's tabs). */
object KoinScopeProvider {
    @Composable
    inline fun <reified T : Any> ViewModelFactory(): T = koinInject()
}
