/*
 * When invoked, resumes the held continuation successfully with an empty string-to-int map.
 */
package unnamed

import kotlin.coroutines.Continuation

class ResumeWithEventMapLambda(
  private val continuation: Continuation<Map<String, Int>>,
) : Function0<Unit> {
  override operator fun invoke() {
    val result: Map<String, Int> = emptyMap()
    continuation.resumeWith(Result.success(result))
  }
}
