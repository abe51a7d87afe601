/*
 * Provides a coroutine scope whose context chains on0.e() with config.c() and an exception
 * handler, so uncaught failures in coroutines launched from it reach the supplied ErrorHandler.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

class ErrorReportingContext(
    private val config: CoroutineDispatchers,
    private val errorReporter: ErrorHandler
) : CoroutineScope {
    /**
     * The context is built once, in the property initializer, so config.c() is called only at
     * construction and its result is kept for the life of this scope.
     */
    override val coroutineContext = on0.e()
        .X0(config.c())
        .X0(
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                // Every uncaught coroutine exception in this scope goes to errorReporter with the
                // flag false.
                override fun handleException(
                    context: CoroutineContext,
                    throwable: Throwable
                ) = errorReporter.onError(throwable, false)
            }
        )
}
