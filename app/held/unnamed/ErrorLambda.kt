/*
 * On any error, emits a refresh event and sets loadedFlag to true.
 */
package unnamed

class ErrorLambda(private val viewModel: ConversationViewModel2): (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    viewModel.refreshEvent.update(Unit)
    viewModel.loadedFlag.update(true)
  }
}
