package unnamed

import androidx.compose.runtime.Composable
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.runtime.MutableState

/**
 * Coroutine and state helpers, and the system clock.
 */
internal object CoroutineSupport : Clock {
  @JvmField
  val noOwnerMarker = BracketedString("NO_OWNER")

  /**
   * Returns the milliseconds since Epoch
   */
  override fun now() = System.currentTimeMillis()

  /**
   * Returns a new, unlocked mutex on each call.
   */
  @JvmStatic
  fun createEvent() = MutexImpl(locked = false)

  /**
   * Starts a deferred coroutine in [scope], lazily when [mode] is LAZY.
   */
  @JvmStatic
  fun asyncWithDefaults(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    mode: StartMode = StartMode.DEFAULT,
    function: suspend CoroutineScope.() -> DeferredValue
  ): DeferredValue {
    val newContext =
      withCoroutineContextOf(
        scope,
        context
      )
    // Only the LAZY variant receives the block at construction, so it can run it later. Other
    // modes hand the block to start straight away.
    val coroutine = if (mode == StartMode.LAZY) {
      LazyDeferredCoroutine(newContext, function)
    } else {
      DeferredValue(newContext, true, true)
    }
    coroutine.start(
      mode,
      coroutine,
      function
    )
    return coroutine
  }

  /**
   * Collects [source] into a state starting at [initial], using [CoroutineCarrier.lambda] as context.
   */
  @Composable
  @JvmStatic
  fun rememberValue(
    source: SourceHolder,
    initial: Any?
  ): MutableState {
    return StateFactory3.remember(
      source,
      initial,
      CoroutineCarrier.lambda
    )
  }

  /**
   * Collects [source] into a state.
   */
  @Composable
  @JvmStatic
  fun rememberFromSource(
    source: SourceLambda
  ): MutableState {
    return StateFactory3.remember(source)
  }

  /**
   * Hex of the identity hash, so 255 gives "ff". It ignores any overridden hashCode.
   */
  @JvmStatic
  fun identityHashHex(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))

  /**
   * Launches a new [Job] with the given start strategy
   */
  @JvmStatic
  fun startAsync(
    scope: CoroutineScope,
    context: CoroutineContext,
    mode: StartMode,
    function: suspend CoroutineScope.() -> Unit
  ): ExceptionHandlingJob {
    val newContext =
      withCoroutineContextOf(
        scope,
        context
      )
    val coroutine = if (mode == StartMode.LAZY) {
      LazyCoroutine(newContext, function)
    } else {
      ExceptionHandlingJob(newContext, true, true)
    }
    coroutine.start(
      mode,
      coroutine,
      function
    )
    return coroutine
  }

  /**
   * Launches a new [Job] with an empty context and the default start mode unless given.
   */
  @JvmStatic
  fun startAsyncWithDefaults(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    mode: StartMode = StartMode.DEFAULT,
    function: suspend CoroutineScope.() -> Unit
  ): Job {
    return startAsync(
      scope,
      context,
      mode,
      function
    )
  }

  /**
   * Launches a new coroutine and blocks the current thread until it completes.
   */
  @JvmStatic
  fun runBlocking(
    context: CoroutineContext,
    function: suspend CoroutineScope.() -> Any?
  ): Any? {
    val currentThread = Thread.currentThread()
    val contextInterceptor = context[ContinuationInterceptor]
    val eventLoop: EventLoop?
    var newContext: CoroutineContext
    // With no dispatcher in the context, this thread's event loop is added so the coroutine runs
    // here. With a dispatcher given, an existing loop is only reused and may be null.
    if (contextInterceptor == null) {
      eventLoop = ThreadLocalEventLoop.eventLoop
      newContext = foldCopies(EmptyCoroutineContext, context + eventLoop, true)
      // Adds the default interceptor only when none is present after folding.
      if (newContext !== CoroutineCarrier.lambda && newContext[ContinuationInterceptor] == null) {
        newContext = newContext + CoroutineCarrier.lambda
      }
    } else {
      eventLoop = ThreadLocalEventLoop.currentOrNull()
      newContext = foldCopies(EmptyCoroutineContext, context, true)
      if (newContext !== CoroutineCarrier.lambda && newContext[ContinuationInterceptor] == null) {
        newContext = newContext + CoroutineCarrier.lambda
      }
    }
    val coroutine = BlockingCoroutine(newContext, currentThread, eventLoop)
    coroutine.start(StartMode.DEFAULT, coroutine, function)
    val loop = coroutine.eventLoop
    // Marks the loop as in use while waiting. The finally block balances this even on interrupt or
    // throw.
    loop?.incrementUseCount(false)
    try {
      while (true) {
        // Thread.interrupted clears the flag. The coroutine is cancelled with the same exception
        // that is then thrown.
        if (Thread.interrupted()) {
          val interrupted = InterruptedException()
          coroutine.cancelCoroutine(interrupted)
          throw interrupted
        }
        // Without a loop, parks as long as allowed. The state is rechecked after every wakeup.
        val parkNanos = loop?.processNextEvent() ?: Long.MAX_VALUE
        // Stop once the coroutine is no longer incomplete
        if (coroutine.state !is Incomplete) break
        LockSupport.parkNanos(coroutine, parkNanos)
      }
    } finally {
      loop?.decrementUseCount(false)
    }
    // A failed coroutine rethrows its cause here. Otherwise the unboxed result is returned.
    val state = unboxState(coroutine.state)
    if (state is CompletedExceptionally) {
      throw state.cause
    }
    return state
  }

  /**
   * Runs [function] blocking with an empty context.
   */
  @JvmStatic
  fun runBlockingDefault(
    function: suspend CoroutineScope.() -> Any?
  ): Any? {
    return runBlocking(
      EmptyCoroutineContext,
      function = function
    )
  }

  /**
   * Returns the result of `toString()` of the value followed by its identity hash, or its class name
   * followed by its identity hash if `toString()` throws.
   */
  @JvmStatic
  fun safeToString(value: Continuation): String {
    // Markers print their own text without an identity hash.
    if (value is ContinuationMarker) {
      return value.toString()
    }

    // For example "Foo@1a2b". If toString throws, the class name is used instead.
    val result = runCatching {
      value.toString() + '@' + identityHashHex(
        value
      )
    }

    return result.getOrElse {
      value.javaClass.name + '@' + identityHashHex(value)
    }
  }

  /**
   * Helper function that executes the [block] with the provided [context] temporarily attached.
   * Returns the result of [block] returned when a coroutine completes.
   */
  @JvmStatic
  suspend fun <T> withContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
  ): T = suspendCoroutineUninterceptedOrReturn { uCont ->
    val oldContext = uCont.context
    // Without copyable elements, a plain merge is enough. Otherwise the copies are folded into the
    // caller's context.
    val newContext = if (!context.fold(false, hasCopyableElements)) {
      oldContext + context
    } else {
      foldCopies(oldContext, context, false)
    }
    // Throws before any work starts if the job in the new context is already cancelled.
    ensureActive(newContext)
    // Same context means the block runs right here, with no dispatch and no change to the thread
    // context.
    if (newContext === oldContext) {
      val coroutine = ScopeCoroutine(uCont, newContext)
      startUndispatchedOrReturn(coroutine, coroutine, block)
    } else if (newContext[ContinuationInterceptor] != oldContext[ContinuationInterceptor]) {
      val coroutine = DispatchedCoroutine(uCont, newContext)
      startCoroutineCancellable(block, coroutine, coroutine)
      // Suspends unless the coroutine already completed
      val decision = DispatchedCoroutine.decisionUpdater
      var result: Any?
      while (true) {
        // 2 means the block already finished, so its result returns without suspending, and 1 here
        // is a second suspension. A 0 is claimed as 1 to suspend, retrying if the swap loses.
        val current = decision.get(coroutine)
        if (current != 0) {
          if (current != 2) {
            throw IllegalStateException("Already suspended")
          }
          val state = unboxState(coroutine.state)
          if (state is CompletedExceptionally) {
            throw state.cause
          }
          result = state
          break
        }
        if (decision.compareAndSet(coroutine, 0, 1)) {
          result = COROUTINE_SUSPENDED
          break
        }
      }
      result
    } else {
      // Same dispatcher but other elements changed, so the block runs in place with thread context
      // elements installed. They are restored even on throw.
      val coroutine = UndispatchedCoroutine(uCont, newContext)
      val threadContext = coroutine.context
      val oldValue = updateThreadContext(threadContext, null)
      try {
        startUndispatchedOrReturn(coroutine, coroutine, block)
      } finally {
        restoreThreadContext(threadContext, oldValue)
      }
    }
  }
}
