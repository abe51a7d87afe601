/*
 * Bridges a font load callback to a suspended coroutine: success resumes it with the typeface, and
 * failure cancels it with an exception naming the request and reason code.
 */
package unnamed

import android.graphics.Typeface

import kotlin.coroutines.resume

class FontLoadCallback(
	private val continuation: CancellableContinuation<Typeface>,
	private val fontRequest: ResourceFont,
) : FontResources.LoadCallback() {

	override fun onFontLoadFailed(reason: Int) {
		continuation.cancel(IllegalStateException("Unable to load font $fontRequest (reason=$reason)"))
	}

	override fun onFontLoaded(typeface: Typeface) {
		continuation.resume(typeface)
	}
}
