/*
 * Starts block asynchronously in a new scope built from the provider's context plus one extra
 * context element.
 */
package unnamed

internal class OnScreenAppearEffect(
    private val scope: CoroutineContextProvider,
    private val block: suspend CoroutineContextProvider.() -> Unit,
) {
  fun run() {
    val context = scope.coroutineContext + ConfigDefaults.primaryLayout.getElement(1)
    createCoroutineScope(context).startAsync(block = block)
  }
}
