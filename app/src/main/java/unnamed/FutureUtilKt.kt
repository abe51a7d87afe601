/*
 * Provides a builder for file-error messages and a bridge that completes a ListenableFuture when a
 * coroutine Deferred finishes.
 */
package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred

public fun describeFileError(
  origFile: File,
  dstFile: File?,
  reason: String?
): String =
  buildString {
    // Null parts are left out: a.txt, b.txt and "exists" give "a.txt -> b.txt: exists", while
    // a.txt alone gives "a.txt".
    append(origFile)
    dstFile?.let { append(" -> $it") }
    reason?.let { append(": $it") }
  }

public fun <T> Deferred<T>.asListenableFuture(): ListenableFuture<T> =
  CallbackToFutureAdapter.getFuture { completer ->
    invokeOnCompletion { cause ->
      when (cause) {
        // A null cause means the Deferred completed normally, so getCompleted returns its value
        // without throwing.
        null -> {
          completer.set(getCompleted())
        }
        is CancellationException -> {
          completer.setCancelled()
        }
        else -> {
          completer.setException(cause)
        }
      }
    }
    "Deferred.asListenableFuture"
  }
