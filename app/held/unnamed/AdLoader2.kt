/*
 * Contract for loading one AdRequest with an optional lifecycle, listener, batching manager and
 * invalidation target, plus reset and a status query.
 */
package unnamed

public interface AdLoader {
    public fun load(
        adRequest: AdRequest,
        lifecycle: AdLifecycle?,
        loadAdListener: LoadAdListener?,
        batchAdRequestManager: BatchAdRequestManager?,
        viewForAdInvalidation: InvalidationTarget?,
    )

    public fun reset()

    public fun getStatus(): Status
}
