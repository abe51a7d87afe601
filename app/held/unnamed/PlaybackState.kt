/*
 * Pairs an atomically swappable current Job with a Float progress state that starts at 0.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class PlaybackState {
    val sessionRef = AtomicReference<Job?>(null)
    val progress: ValueState<Float> = TaskFactory.valueStateOf(0f)
}
