/*
 * Bundles a screen's action callback, its strings and five injected services into a ScreenParams.
 * Factory.create is composable: it fetches each service with rememberInject and builds the bundle
 * once.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.Unit

class ScreenParams(
    val onAction: () -> Unit,
    val repository: ScreenRepository,
    val navigator: ScreenNavigator,
    val validator: FieldValidator,
    val analytics: AnalyticsTracker,
    val dispatcher: ScreenDispatcher,
    val strings: ScreenStrings,
) {
    object Factory {
        @Composable
        fun create(
            strings: ScreenStrings,
            onAction: () -> Unit,
        ): ScreenParams {
            val repository: ScreenRepository = rememberInject()
            val navigator: ScreenNavigator = rememberInject()
            val validator: FieldValidator = rememberInject()
            val analytics: AnalyticsTracker = rememberInject()
            val dispatcher: ScreenDispatcher = rememberInject()
            // remember has no keys, so the instance from the first composition is kept while this
            // call stays in composition. onAction or strings values passed in later are not taken
            // in.
            return remember {
                ScreenParams(
                    onAction = onAction,
                    repository = repository,
                    navigator = navigator,
                    validator = validator,
                    analytics = analytics,
                    dispatcher = dispatcher,
                    strings = strings,
                )
            }
        }
    }
}
