/*
 * Runnable whose kind picks one of two actions: 0 refreshes a database-backed live data, and any
 * other value calls X0 on a carousel layout manager. The refresh registers an invalidation
 * observer on the first run only. While it holds the computing flag, it recomputes the value each
 * time the invalidated flag is set and posts the last result. These atomic flags are shared with
 * other code, so only one runner computes at a time.
 */
package unnamed

import com.google.android.material.carousel.CarouselLayoutManager

class LiveDataRefreshTask(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // This observer should only be attached once.
                // Because DatabaseLiveData<T>.registered is an AtomicBoolean, only a single observer
                // will be added.
                @Suppress("UNCHECKED_CAST")
                val liveData = target as DatabaseLiveData<Any?>
                if (liveData.registered.compareAndSet(false, true)) {
                    val tracker = liveData.database.invalidationTracker
                    tracker.addObserver(ChangeTracker.ObserverWrapper(tracker, liveData.observer))
                }
                while (true) {
                    val computing = liveData.computing
                    // If another run already holds the computing flag, return at once; that run's
                    // loop sees any pending invalidation.
                    if (!computing.compareAndSet(false, true)) return
                    var value: Any? = null
                    var computed = false
                    while (true) {
                        val invalidated = liveData.invalidated
                        try {
                            // Clearing invalidated before computing means an invalidation that
                            // arrives mid-compute sets it again and causes another pass.
                            if (invalidated.compareAndSet(true, false)) {
                                try {
                                    value = liveData.computeFunction.call()
                                    computed = true
                                } catch (e: Exception) {
                                    throw RuntimeException("Exception while computing database live data.", e)
                                }
                                continue
                            } else {
                                // Post only if at least one computation ran, so a run that found
                                // nothing invalidated posts no value.
                                if (computed) {
                                    liveData.postValue(value)
                                }
                            }
                        } catch (t: Throwable) {
                            // Release computing on any failure so later runs are not locked out.
                            computing.set(false)
                            throw t
                        }
                        // Release before rechecking invalidated so an invalidation racing with
                        // this release is caught by the break below.
                        computing.set(false)
                        // Start over if the data was invalidated again in the meantime.
                        if (computed && invalidated.get()) break
                        return
                    }
                }
            }
            else -> {
                (target as CarouselLayoutManager).X0()
            }
        }
    }
}
