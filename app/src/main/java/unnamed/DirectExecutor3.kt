/*
 * Runs each submitted task immediately and synchronously on the calling thread.
 */
package unnamed

import java.lang.Runnable
import java.util.concurrent.Executor

object DirectExecutor3 : Executor {
  override fun execute(command: Runnable) {
    command.run()
  }
}
