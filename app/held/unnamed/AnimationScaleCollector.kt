/*
 * Turns notifications on a channel into a stream of the global animator duration scale. While
 * collection runs, a content observer is registered for the given uri. Each Unit taken from signal
 * triggers a fresh read of the setting, and that value is emitted downstream.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

class AnimationScaleCollector(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val observer: AnimationScaleObserver,
    private val signal: Channel<Unit>,
    private val context: Context
) : suspend (FlowCollector<Float>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Float>) {
        resolver.registerContentObserver(uri, false, observer)
        try {
            // Runs until the channel is closed or the collecting coroutine is cancelled, and emits
            // exactly one value for each signal received.
            for (value in signal) {
                // If the setting is absent, the read falls back to 1.0f.
                val emis = Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1.0f)
                collector.emit(emis)
            }
        } finally {
            // The finally block removes the observer on a normal end, on cancellation, and when
            // emit throws.
            resolver.unregisterContentObserver(observer)
        }
    }
}
