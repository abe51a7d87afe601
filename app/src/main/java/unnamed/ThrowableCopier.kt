package unnamed

import java.lang.reflect.Constructor

// Copies a throwable through [constructor]; null when that fails.
class ThrowableCopier(val constructor: Constructor<*>) : (Throwable) -> Throwable? {
    override operator fun invoke(e: Throwable): Throwable? {
        // Any failure, including a wrong constructor signature or a failed cast, yields null.
        return runCatching { constructor.newInstance(e) as Throwable }.getOrNull()
    }
}
