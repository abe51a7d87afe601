/*
 * Runs the owner's optional long-click callback and reports the event as handled even when there
 * is no callback.
 */
package unnamed

class DismissCallbackInvoker(private val `owner`: ClickableModifierNode) : Function0<Boolean> {
  override operator fun invoke(): Boolean {
    owner.onLongClick?.invoke()
    return true
  }
}
