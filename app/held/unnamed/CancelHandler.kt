/*
 * Callback that cancels the wrapped job on every call, ignoring the throwable.
 */
package unnamed

public class CancelHandler(job: JobHandle) : Function1<Throwable?, Unit> {

    private val job: CancellableJob = job

    public override operator fun invoke(it: Throwable?) {
        job.cancel(null)
    }
}
