/*
 * Makes a throwable via a no-argument constructor, chaining the given cause; any failure yields
 * null.
 */
package unnamed

import java.lang.reflect.Constructor

class NoArgThrowableFactory(val constructor: Constructor<*>) : (Throwable) -> Throwable? {

    override fun invoke(e: Throwable): Throwable? {
        return runCatching {
            (constructor.newInstance() as Throwable).also { it.initCause(e) }
        }.getOrNull()
    }
}
