package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Extends CoroutineContext.Element, so a job can be carried inside a coroutine context.
 */
internal interface Job : CoroutineContext.Element {
  /**
   * Returns `true` if this job was cancelled.
   */
  val isCancelled: Boolean

  /**
   * Returns `true` if this job is active.
   */
  val isActive: Boolean

  /**
   * Cancels this job with an optional cancellation [cause].
   */
  fun cancel(cause: CancellationException?)

  /**
   * Starts this job.
   */
  fun start(): Boolean

  /**
   * Suspends until this job completes.
   */
  suspend fun join()

  /**
   * Returns a sequence of this job's children.
   */
  val children: Sequence<Job>

  /**
   * Attaches a child job to this job.
   */
  fun attachChild(child: Deferred): ParentAwareJob

  val cancellationException: CancellationException
  /**
   * Registers a handler that is invoked once on completion of this job.
   * The resulting [Disposable2] is used to dispose the registration.
   */
  fun invokeOnCompletion(handler: (cause: Throwable?) -> Unit): Disposable2

  /**
   * Registers a completion handler; [onCancelling] and [invokeImmediately] control when it is invoked.
   * The resulting [Disposable2] is used to dispose the registration.
   */
  fun registerCompletionHandler(onCancelling: Boolean, invokeImmediately: Boolean, handler: (cause: Throwable?) -> Unit): Disposable2

  /**
   * The parent of this job, or `null`.
   */
  val parent: Job?

  class JobKey : CoroutineContext.Key<Job> {
    // One shared key instance, used to look up a job in a coroutine context.
    companion object {
      @JvmField
      val KEY: JobKey = JobKey()
    }
  }

  companion object {
    const val NONE_VALUE = 0
  }

  class JobCancelHelper {
    companion object {
      /**
       * Passes a null cause, so no specific cancellation exception is supplied.
       */
      @JvmStatic
      fun cancelJob(job: Job) {
        job.cancel(null)
      }
    }
  }
}
