package unnamed

import java.lang.reflect.Constructor

/**
 * Rebuilds a throwable through a reflective constructor taking a message and a cause.
 */
class ThrowableRecreator(private val constructor: Constructor<*>) : (Throwable) -> Throwable? {
    override fun invoke(throwable: Throwable): Throwable? {
        // The original is passed as the cause; a signature mismatch, constructor failure or
        // non-Throwable result gives null.
        return runCatching { constructor.newInstance(throwable.message, throwable) as Throwable }.getOrNull()
    }
}
