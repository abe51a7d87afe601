/*
 * Holds a coroutine scope on Dispatchers.Main whose uncaught failures go to one no-op exception
 * handler shared through the companion object.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoroutineScopeHolder(val stateStore: AsyncTypefaceCache) {
    /**
     * SupervisorJob keeps one child's failure from cancelling its siblings or the scope;
     * EmptyCoroutineContext adds nothing to the combination.
     */
    val scope = CoroutineScope(handlerContext + Dispatchers.Main + EmptyCoroutineContext + SupervisorJob())

    companion object {
        val handlerContext: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            // Exceptions are ignored.
            override fun handleException(context: CoroutineContext, exception: Throwable) {}
        }
    }
}
