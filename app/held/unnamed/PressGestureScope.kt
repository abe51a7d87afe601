package unnamed

class PressGestureScope(
    val baseDensity: Density,
) : SuspendingCondition, Density by baseDensity {
    var released = false
    var canceled = false
    val mutex = MutexImpl(false)

    /**
     * Locks before clearing the flags, so a waiter in tryAwaitRelease stays suspended until the
     * mutex is unlocked.
     */
    suspend fun reset() {
        mutex.lock(null)
        released = false
        canceled = false
    }

    override suspend fun tryAwaitRelease(): Boolean {
        // Waits for the lock held during the press to be freed, then releases it again.
        if (!released) {
            if (!canceled) {
                mutex.lock(null)
                mutex.unlock(null)
            }
        }
        // A canceled press that was never released returns false.
        return released
    }
}
