/*
 * Disposing dismisses the dialog first and then releases its host.
 */
package unnamed

internal class DialogDisposable(
  private val dialog: AppDialog,
) : Disposable {
  override fun dispose() {
    dialog.dismiss()
    dialog.host.release()
  }
}
