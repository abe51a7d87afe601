/*
 * Passes a deferred's outcome to a continuation's future: a null cause sets the awaited value, a
 * CancellationException cancels the future, and any other error fails it.
 */
package unnamed

import java.util.concurrent.CancellationException

class DeferredCompletionHandler(
	private val cancellable: CancellableContinuation3<Any>,
	private val deferred: DeferredValue<Any>
) : Function1<Throwable?, Unit> {
	override fun invoke(e: Throwable?) {
		val cont = cancellable

		when (e) {
			null -> {
				val value = deferred.await()
				// The completed flag is set in each branch, whether or not the completer accepts
				// the outcome.
				cont.completed = true
				// Fields are cleared only when the completer accepts the outcome; if the future or
				// completer is null, or set returns false, they are kept.
				if (cont.future?.completer?.set(value) == true) {
					cont.result = null
					cont.future = null
					cont.cancelHandle = null
				}
			}
			is CancellationException -> {
				cont.completed = true
				if (cont.future?.completer?.cancel(true) == true) {
					cont.result = null
					cont.future = null
					cont.cancelHandle = null
				}
			}
			else -> {
				cont.completed = true
				if (cont.future?.completer?.setException(e) == true) {
					cont.result = null
					cont.future = null
					cont.cancelHandle = null
				}
			}
		}
	}
}
