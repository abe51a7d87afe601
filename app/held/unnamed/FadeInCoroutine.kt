/*
 * Launches three fade-in stages concurrently in the given scope. Only the third stage's Job is
 * returned, so cancelling it leaves the first two running.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class FadeInCoroutine(
    private val scope: CoroutineScope,
    private val owner: RippleAnimation
) {
    fun start(): Job {
        scope.launch { FadeInStageOne(owner).run() }
        scope.launch { FadeInStageTwo(owner).run() }
        return scope.launch { FadeInStageThree(owner).run() }
    }
}
