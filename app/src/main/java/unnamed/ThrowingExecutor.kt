/*
 * Executor whose execute and toString both throw NullPointerException, so runnables passed to it
 * never run.
 */
package unnamed

import java.lang.Runnable
import java.util.concurrent.Executor

public class ThrowingExecutor : Executor {
  public override fun execute(runnable: Runnable): Unit {
    throw NullPointerException()
  }

  public override fun toString(): String {
    throw NullPointerException()
  }
}
