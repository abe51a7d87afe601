/*
 * Keeps the latest outcome, success or an error, and replays it to each listener as it registers.
 * The same outcome is then pushed to every registered listener.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.HttpException

class LoadStateNotifier : ResultCallback2 {
    private val loading = AtomicBoolean(true)
    private var lastError: Exception? = null
    private val listeners = mutableSetOf<ResultListener>()

    override fun onResult(listener: ResultListener) {
        // A new listener gets onSuccess while the flag is true. Otherwise it gets onFailure with
        // the stored error, if there is one.
        if (loading.get()) {
            listener.onSuccess()
        } else {
            lastError?.let { listener.onFailure(it) }
        }

        listeners.add(listener)
    }

    override fun onSuccess(listener: ResultListener) {
        listeners.remove(listener)
    }

    override fun onComplete() {
        loading.set(true)
        lastError = null
        listeners.forEach { it.onSuccess() }
    }

    override fun onHttpError(error: HttpException) {
        onError(error)
    }

    override fun onFailure(error: Exception) {
        onError(error)
    }

    /**
     * HTTP and other failures share this path. They clear the flag so that later registrations
     * replay this error.
     */
    private fun onError(error: Exception) {
        loading.set(false)
        lastError = error
        listeners.forEach { it.onFailure(error) }
    }
}
