/*
 * Gives each thread its own optional ValueListener, falling back to ThreadParker when none is set.
 */
package unnamed

object ThreadDispatcherHolder {
   @JvmField
   val threadDispatcher: ThreadLocal<ValueListener<Thread>> = ThreadLocal<ValueListener<Thread>>()

   @JvmStatic
   fun currentDispatcher(): ValueListener<Thread> = threadDispatcher.get() ?: ThreadParker
}
