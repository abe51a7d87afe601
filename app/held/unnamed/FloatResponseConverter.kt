/*
 * Converts a response body's text to a Float. Its secondary constructor validates a response
 * object, and the fields it checks depend on the operation name. The companion object adds helpers
 * that wrap flow collectors, adapt flows to channel flows, search an array, give a locale's
 * language tag, and run a block with a coroutine context's thread state applied.
 */
package unnamed

import com.google.android.gms.internal.firebase_auth_api.zzafz
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import okhttp3.ResponseBody
import java.util.Locale

class FloatResponseConverter() : Converter<ResponseBody, Float> {
  // Reads the response fields and checks the ones that its operation requires.
  constructor(response: zzafz) : this() {
    if (response.zzg()) {
      response.zzc()
    } else {
      response.zzb()
    }
    response.zzb()
    if (response.zzh()) {
      val operation: String = response.zzd()
      // Maps the operation name to a code. Any unlisted name falls to 3, so it skips the checks
      // below, as EMAIL_SIGNIN (4) does.
      val operationCode = when (operation) {
        "REVERT_SECOND_FACTOR_ADDITION" -> 6
        "PASSWORD_RESET" -> 0
        "VERIFY_EMAIL" -> 1
        "VERIFY_AND_CHANGE_EMAIL" -> 5
        "EMAIL_SIGNIN" -> 4
        "RECOVER_EMAIL" -> 2
        else -> 3
      }
      // Only codes 0, 1, 2, 5 and 6 reach these checks. The first true flag among zzf, zzg and zze
      // decides which fields are validated.
      if (operationCode != 4 && operationCode != 3) {
        if (response.zzf()) {
          val value = response.zzb()
          val info = InfoParsers.parse(response.zza())
          ArgumentChecks.checkString(value)
          // A null parse result is rejected only after the string check on the value has already
          // run.
          if (info == null) {
            throw NullPointerException("null reference")
          }
        } else if (response.zzg()) {
          val otherValue = response.zzc()
          val value = response.zzb()
          ArgumentChecks.checkString(otherValue)
          ArgumentChecks.checkString(value)
        } else if (response.zze()) {
          ArgumentChecks.checkString(response.zzb())
        }
      }
    }
  }

  override fun convert(value: ResponseBody): Float {
    // Parses the whole body text with toFloat, so text such as "abc" throws NumberFormatException.
    // Because string() consumes the body, each body can be converted once.
    return value.string().toFloat()
  }

  companion object {
    /**
     * Shared instance built with the no-argument constructor, so it runs no response validation.
     */
    val INSTANCE = FloatResponseConverter()

    fun wrapIfNotShared(collector: FlowCollector<*>, context: kotlin.coroutines.CoroutineContext): FlowCollector<*> {
      // CollectorAdapter and DirectCollector instances are returned unchanged, and any other
      // collector is wrapped together with the given context.
      return when (collector) {
        is CollectorAdapter, is DirectCollector -> collector
        else -> UndispatchedFlowCollector(collector, context)
      }
    }

    fun <T0> toChannelFlow(flow: Flow<T0>): ChannelFlow<T0> {
      // Reuses the flow when it already is a ChannelFlow, and otherwise wraps it in a
      // ProducerChannelFlow.
      return flow as? ChannelFlow<T0> ?: ProducerChannelFlow(flow)
    }

    fun containsMatch(os: Array<Any?>?, target: zd6): Boolean {
      // A null array counts as no match.
      if (os == null) {
        return false
      }
      for (i in os.indices) {
        // Stops at the first element that areEqual matches with the target.
        if (areEqual(os[i], target)) {
          return i >= 0
        }
      }
      return false
    }

    fun languageTag(locale: Locale): String {
      return locale.toLanguageTag()
    }

    // Runs the block with the context's thread state applied and restores that state afterwards.
    fun withThreadContext(context: CoroutineContext, oldValue: Any?, newValue: Any, block: Function2<Any?, Any?, Any?>, frame: Continuation2<*>): Any? {
      // The previous thread state is kept so that the finally block can restore it even when the
      // block throws.
      val oldState = updateThreadContext(context, newValue)
      val result: Any?
      try {
        val continuation = ContextContinuation(frame, context)
        // Blocks that are not a ContinuationImpl go through invokeWrapped. All others are
        // arity-checked for two arguments and invoked directly.
        result = if (block !is ContinuationImpl) {
          invokeWrapped(oldValue, continuation, block)
        } else {
          Checks.checkArity(2, block)
          block.invoke(oldValue, continuation)
        }
      } finally {
        restoreThreadContext(context, oldState)
      }
      return result
    }

    fun withContextOf(context: CoroutineContext, collector: FlowCollector<*>, block: SuspendBlock, frame: Continuation2<*>): Any? {
      // Passes the collector as the block's first argument and the context's thread-context value
      // as the state to apply.
      return withThreadContext(context, collector, threadContextOf(context), block, frame)
    }
  }
}
