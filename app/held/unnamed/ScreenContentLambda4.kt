/*
 * Compose content lambda that renders terms-and-conditions content built from the screen state, a
 * sheet action, and sheet content from component, using the same three values.
 */
package unnamed

import androidx.compose.runtime.Composable

class ScreenContentLambda4(
  private val viewModel: BottomSheetController,
  private val headerAction: CommentingScreenState,
  private val scope: CoroutineContextProvider,
):
  Function0<Unit> {
  @Composable
  override operator fun invoke() {
    TermsAndConditionsContent(
      content = HeaderActionContent(headerAction),
      termsSheetAction = TermsSheetAction(viewModel, scope),
      termsSheetContent = component(
        viewModel,
        headerAction,
        scope
      ),
    )
  }
}
