/*
 * Forwards every content-change callback, run on the given handler, into the channel as a Unit
 * signal; selfChange and the uri are ignored.
 */
package unnamed

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

internal class ContentChangeObserver(
    channel: ChannelSendPort<Unit>,
    handler: Handler,
) : ContentObserver(handler) {
    val changes: SendPort<Unit> = channel

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        changes.offer(Unit)
    }
}
