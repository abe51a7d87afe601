/*
 * Holds an optional app context, made volatile so other threads see writes, and a copy-on-write
 * set of listeners.
 */
package unnamed

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder2 {

  @Volatile var appContext: Context? = null

  val listeners: CopyOnWriteArraySet<Any> = CopyOnWriteArraySet()

  fun clearContext() {
    appContext = null
  }
}
