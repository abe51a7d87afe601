package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.KoinAndroidContext

/** The Edition destination: the edition list (EditionScreen), its view model from Koin. */
class EditionFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        KoinAndroidContext {
            AppColorTheme {
                EditionScreen()
            }
        }
    }
}
