/*
 * A handler that cancels the given OkHttp call on every invocation, whatever the throwable.
 */
package unnamed

import okhttp3.Call

class CallCancelOnError(val call: Call) : (Throwable) -> Unit {

    override fun invoke(cause: Throwable) {
        call.cancel()
    }
}
