/*
 * Base media control with final lifecycle methods that do no player work; timestamp must be
 * assigned before it is read.
 */
package unnamed

import androidx.compose.runtime.MutableState

abstract class TimedEventSource : MediaPlayerControl {
    lateinit var timestamp: MutableState<Long>

    final override fun prepare(information: String) {
        System.nanoTime()
    }

    final override fun start() {
    }

    final override fun reset() {
    }

    final override fun release() {
    }
}
