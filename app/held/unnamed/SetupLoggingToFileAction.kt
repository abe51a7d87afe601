/*
 * A suspend lambda that takes a coroutine scope. invoke builds a fresh instance through create and
 * runs its body once. The body deletes the logs directory under the app's files directory when a
 * file logger is set. It has no suspension point, so it finishes within the single call and
 * returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation

@DebugMetadata(
  f = "LRAtsManagerHelper.kt",
  l = [],
  m = "invokeSuspend",
  c = "com.liveramp.ats.LRAtsManagerHelper\$setupLoggingToFile\$2"
)
class SetupLoggingToFileAction(arity: Int, completion: Continuation<Any?>?) :
  SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
  constructor() : this(2, null)

  override fun invoke(scope: Any?, completion: Any?): Any? {
    return (create(scope as CoroutineScope, completion as Continuation<*>) as
      SetupLoggingToFileAction).invokeSuspend(Unit)
  }

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val action: SetupLoggingToFileAction = SetupLoggingToFileAction(2, completion as Continuation<Any?>)
    return action as Continuation<Unit>
  }

  override fun invokeSuspend(result: Any): Any? {
    ResultKt.check(result)
    // When no file logger is set, nothing is deleted.
    if (AtsManagerHelper.fileLogger != null) {
        val appContext = AtsManagerHelper.appContext
        val absolutePath: String? = appContext?.filesDir?.absolutePath
        // StringBuilder appends a null path as the text "null", so the target becomes "null/logs/"
        // when the context or its files directory is missing.
        deleteFileQuietly(StringBuilder().append(absolutePath).append("/logs/").toString())
    }
    return Unit
  }
}
