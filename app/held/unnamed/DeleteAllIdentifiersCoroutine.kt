/*
 * Clears all files held by LRAtsManagerHelper.appFileManager on the ConfigDefaults.defaultSpacing
 * context; a null manager makes the call a no-op.
 */
package unnamed

import kotlinx.coroutines.withContext

class DeleteAllIdentifiersCoroutine() {
  suspend operator fun invoke(): Unit = withContext(context = ConfigDefaults.defaultSpacing) {
    DeleteIdentifiersCoroutine().invoke()
  }

  class DeleteIdentifiersCoroutine() {
    suspend operator fun invoke(): Unit {
      LRAtsManagerHelper.appFileManager?.clearAll()
    }
  }
}
