/*
 * Groups unrelated helpers on one singleton: Job lookup, cancellation and completion hooks, a
 * composable rendering an item through ComposableContent, and log formatting. Context helpers read
 * the Job under JobKey.KEY but treat a missing Job differently: cancelJob and ensureActive do
 * nothing, isJobActive returns true, requireJob throws.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzmz
import kotlin.coroutines.CoroutineContext

object CoroutineUtils2 : LogMessageFormatter, ValueSupplier {

  fun createJob(): SupervisorBase {
    return SupervisorBase(null)
  }


  // Compiled composable form: takes the composer and the changed flags explicitly.
  fun DialogContent(itemProvider: LazyItemProvider, content: Any?, index: Int, item: Any?, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(1439843069)
    var dirty = changed
    // For each argument whose bits in changed are zero, the composer is asked whether it changed
    // and one of two flags is ORed into dirty.
    if ((changed and 6) == 0) {
      dirty = dirty or (if (composerImpl.changed(itemProvider)) 4 else 2)
    }
    if (((changed ushr 4) and 3) == 0) {
      dirty = dirty or (if (composerImpl.changed(content)) 32 else 16)
    }
    if ((changed and 384) == 0) {
      dirty = dirty or (if (composerImpl.changedInt(index)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
      dirty = dirty or (if (composerImpl.changed(item)) 2048 else 1024)
    }
    // Content renders unless dirty shows no changes and the composer is skipping, in which case
    // the group is skipped to its end.
    if ((dirty and 1171) != 1170 || !(composerImpl.skipping())) {
      (content as ComposableContent).render(
        item,
        composableLambda(980966366, ContentInvoker(index, itemProvider, item), composerImpl),
        composerImpl,
        48,
      )
    } else {
      composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup() ?: return
    // The restart block is given the caller's changed value, not dirty, so recomposition repeats
    // the checks with the same arguments.
    scope.restartBlock = ComposableSlotRenderer(itemProvider, content, index, item, changed)
  }


  fun cancelWithMessage(job: Job, message: String) {
    job.cancel(ArgumentsFactory.createCancellationException(message, null))
  }

  fun cancelJob(context: CoroutineContext) {
    context[JobKey.KEY]?.cancel(null)
  }

  suspend fun joinSuspending(job: Job) {
    // Cancel comes before join, so this returns only once the job has finished, not just been
    // asked to stop.
    job.cancel(null)
    job.join()
  }

  fun ensureActive(context: CoroutineContext) {
    val job = context[JobKey.KEY]
    if (job != null && !job.isActive) {
      throw job.cancellationException
    }
  }

  fun requireJob(context: CoroutineContext): Job {
    return context[JobKey.KEY] ?: error("Current context doesn't contain Job in it: $context")
  }


  fun invokeOnCompletion(
    job: Job,
    onCancelling: Boolean = false,
    invokeImmediately: Boolean = true,
    handler: JobCompletionHandler,
  ): Disposable2 {
    return if (job is Deferred) {
      job.registerCompletionHandlerInternal(onCancelling, invokeImmediately, handler)
    } else {
      job.registerCompletionHandler(onCancelling, invokeImmediately, JobDisposeHandler(handler))
    }
  }


  fun isJobActive(context: CoroutineContext): Boolean = context[JobKey.KEY]?.isActive ?: true

  override fun resolve(severity: LogSeverity?, tag: String?, message: String): String {
    // With no severity and no tag the message returns untouched; an empty tag is dropped, and tag
    // "net" with message "up" gives "(net) up".
    if (severity == null && tag == null) return message
    return buildString {
      if (severity != null) {
        append(formatSeverity(severity))
        append(" ")
      }
      if (tag != null && tag.isNotEmpty()) {
        append(formatTag(tag))
        append(" ")
      }
      append(message)
    }
  }

  fun formatSeverity(severity: LogSeverity): String = "$severity:"
  fun formatTag(tag: String): String = "($tag)"

  override fun zza(): Any {
    return zzmz.zzae().toInt()
  }
}
