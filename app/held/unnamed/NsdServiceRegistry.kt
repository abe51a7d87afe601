/*
 * Holds NSD registration listeners by id so they can be unregistered later. An unknown id does
 * nothing, and the entry is removed even when the system rejects the unregister.
 */
package unnamed

import android.content.Context
import android.net.nsd.NsdManager

object NsdServiceRegistry {
  val listeners: HashMap<String, NsdManager.RegistrationListener> = HashMap()

  @JvmStatic
  fun unregisterService(id: kotlin.String) {
    val listener = listeners[id] ?: return
    val nsdManager = AppContextHolder.appContext
      .getSystemService(Context.NSD_SERVICE) as NsdManager
    try {
      nsdManager.unregisterService(listener)
    } catch (e: IllegalArgumentException) {
      // Failure to unregister is ignored
    }
    listeners.remove(id)
  }
}
