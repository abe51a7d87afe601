/*
 * Runs one deferred action on a target object, chosen by an integer type code: code 0 invokes it
 * as a function, code 2 quits it as a HandlerThread, and unknown codes throw AssertionError.
 */
package unnamed

import android.os.HandlerThread
import android.os.Message

internal class ActionRunnable(
    val target: Any,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> (target as Function0<*>).invoke()
            1 -> androidx.work.impl.background.systemalarm.c.c(target as androidx.work.impl.background.systemalarm.c)
            2 -> (target as HandlerThread).quit()
            else -> throw AssertionError("Unknown handler message received: ${(target as Message).what }")
        }
    }
}
