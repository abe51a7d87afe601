/*
 * Ties a Recomposer to a lifecycle. On create it runs the recompose loop in the given scope, and
 * while that loop runs, an optional holder's fontScale follows a duration-scale flow. On start it
 * resumes the frame clock and the recomposer, on stop it pauses the recomposer, and on destroy it
 * cancels it.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class WindowRecomposerObserver(
    private val scope: CoroutineScope,
    private val windowInfo: PausableFrameClock?,
    private val recomposer: Recomposer,
    private val resultHolder: MutableRef<FontScaleHolder?>,
    private val view: View
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            // UNDISPATCHED runs the body up to its first suspension inside this callback, so the
            // holder gets the flow's current value at once.
            Lifecycle.Event.ON_CREATE -> scope.launch(
                start = CoroutineStart.UNDISPATCHED
            ) {
                var collection: Job? = null
                try {
                    resultHolder.value?.let { fontScaleValueHolder ->
                        val flow = AnimatorScaleCache.getDurationScaleFlow(view.context.applicationContext)
                        fontScaleValueHolder.fontScale.set(flow.value) // Update with current value.
                        collection = launch {
                            flow.collect {
                                fontScaleValueHolder.fontScale.set(it)
                            }
                        }
                    }
                    // Suspends until the recomposer is cancelled or fails. The finally block then
                    // stops the collector and removes this observer, so later events are no longer
                    // delivered.
                    recomposer.runRecomposeAndApplyChanges()
                } finally {
                    collection?.cancel()
                    source.lifecycle.removeObserver(this@WindowRecomposerObserver)
                }
            }

            Lifecycle.Event.ON_START -> {
                windowInfo?.resume()
                recomposer.resume()
            }
            Lifecycle.Event.ON_STOP -> {
                recomposer.pause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                recomposer.cancel()
            }
            else -> return
        }
    }
}
