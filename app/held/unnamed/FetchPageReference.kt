/*
 * Callable reference to PageFetcher.fetchPage: invoking it with an Int runs a PageLoadBlock for
 * the bound receiver on that receiver's io dispatcher.
 */
package unnamed

import kotlinx.coroutines.withContext

class FetchPageReference(delegate: Any) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        2,
        delegate,
        PageFetcher::class.java,
        "fetchPage",
        "fetchPage(ILkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0
    ), suspend (Int) -> Any? {
    override suspend fun invoke(p1: Int): Any? {
        // The bound receiver must be a PageFetcher, or this cast throws ClassCastException.
        val receiver = this.receiver as PageFetcher
        return withContext(receiver.dispatchers.io(), PageLoadBlock(receiver, p1))
    }
}
