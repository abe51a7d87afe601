/*
 * Rebuilds a throwable through the constructor, keeping the message and cause, and returns null on
 * any failure.
 */
package unnamed

import java.lang.reflect.Constructor

class ExceptionWrapper(val constructor: Constructor<*>) : Function1<Throwable, Throwable?> {
    override fun invoke(e: Throwable): Throwable? {
        return runCatching {
            (constructor.newInstance(e.message) as Throwable).apply { initCause(e) }
        }.getOrNull()
    }
}
