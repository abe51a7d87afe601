package unnamed

/**
 * Notified when a load fails or succeeds.
 */
interface LoadCallback {
    /** Called when loading is successful. */
    fun onSuccess()

    /** Called when loading fails. */
    fun onError(throwable: Throwable)
}
