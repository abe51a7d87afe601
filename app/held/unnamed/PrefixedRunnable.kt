/*
 * Runs one of two actions chosen by kind: 0 invokes payload as a no-argument function, any other
 * value passes it to com.facebook.appevents.l.a; a payload of the wrong type throws
 * ClassCastException.
 */
package unnamed

class PrefixedRunnable(
    val payload: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (payload as () -> Unit).invoke()
            else -> {
                val reason = payload as com.facebook.appevents.u
                com.facebook.appevents.l.a(reason)
            }
        }
    }
}
