/*
 * Shows a sheet whose title, subtitle and body come from flows in the given content, switched in
 * and out by visible. It finds the hosting Activity from the composition's context and passes it
 * to the header content together with the action callbacks and the remembered states. The footer
 * and body also receive the visibility flag. The composition key defaults to one resolved from the
 * current injection scope.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

object SheetHost {
    @Composable
    fun Sheet(
        content: Content2,
        visible: Boolean,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        body: @Composable () -> Unit,
        onVisibilityChange: (Boolean) -> Unit,
        compositionKey: CompositionKey = Injector.resolve(
            CompositionKey::class.java,
            InjectionScopes.current(),
            null,
            null
        )
    ) {
        val titleState = rememberFromSource(content.titleFlow)
        val subtitleState = rememberFromSource(content.subtitleFlow)
        val bodyState = rememberFromSource(content.contentFlow)
        var composaLocalContext = LocalContext.current
        var unwrappedData: Activity? = null

        // Walks the context wrappers until an Activity is found
        while (true) {
            unwrappedData = null

            // A context that is not a ContextWrapper ends the walk with null, so activity is null
            // when no Activity wraps the composition.
            if (composaLocalContext !is ContextWrapper) {
                break
            }

            if (composaLocalContext is Activity) {
                unwrappedData = composaLocalContext
                break
            }

            composaLocalContext = composaLocalContext.baseContext
        }

        val activity = unwrappedData
        // The callback receives the opposite of the state being shown: false for the visible
        // content and true for the hidden one.
        ContentTransitions.animateSwitch(visible) { isVisible ->
            onVisibilityChange(!isVisible)

            ComposeNavUi.showWithDefaults(
                ComposeHelpers.rememberLambda(
                    496897792,
                    HeaderContent(
                        isVisible,
                        onPrimaryAction,
                        onSecondaryAction,
                        bodyState,
                        titleState,
                        subtitleState,
                        activity,
                        content
                    )
                ),
                ComposeHelpers.rememberLambda(38262273, FooterContent(isVisible, compositionKey, content)),
                ComposeHelpers.rememberLambda(1672984261, BodyContent(body, isVisible))
            )
        }
    }
}
