/*
 * Answers each message by posting an empty message to itself, so a single message starts a
 * repeating chain.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

public class PeriodicHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        // re-posts a message every second
        sendMessageDelayed(obtainMessage(), 1000)
    }
}
