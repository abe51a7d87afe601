/*
 * Disposes the held disposable when invoked, whatever cause is passed, null included.
 */
package unnamed

import kotlin.jvm.functions.Function1

class DisposeOnErrorCallback(
	private val disposable: Disposable2,
) : Function1<Throwable?, Unit> {
	override fun invoke(cause: Throwable?) {
		disposable.dispose()
	}
}
