/*
 * Registers a fresh FrameTimeCallback per frame, reusing one context-derived scale, until the
 * coroutine stops being active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

private class TransitionAnimateCoroutine(private val scope: g1g<Any>) {
	suspend fun CoroutineScope.animate() {
		val scale = xbf.h(this.coroutineContext)
		while (isActive) {
			val frameTimeCallback = FrameTimeCallback(scope, scale)
			fra.a(kotlin.coroutines.coroutineContext).x0(frameTimeCallback)
		}
	}
}
