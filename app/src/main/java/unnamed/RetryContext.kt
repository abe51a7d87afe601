package unnamed

import kotlin.coroutines.CoroutineContext
import com.apollographql.apollo3.exception.ApolloException

/**
 * [RetryContext] added to Coroutines' context that gives information on the retries of a request
 */
public class RetryContext(
    /**
     * The delay in milliseconds applied to the current attempt.
     */
    public val delayMillis: Long,
    /**
     * The max delay in milliseconds to cap the attempt.
     */
    public val maxDelayMillis: Long,
    /**
     * The number of attempts.
     */
    public val attempt: Long,
    /**
     * The elapsed time in milliseconds from the first attempt.
     */
    public val elapsedMillis: Long,
    public val isRetryable: Boolean,
    public val exception: ApolloException?
): CoroutineContext.Element {
  /**
   * The companion doubles as the key, so context[RetryContext] finds this element.
   */
  public companion object KEY : CoroutineContext.Key<RetryContext>

  public override val key: CoroutineContext.Key<*>
    get() = KEY

  /**
   * Copies every field, so changing and building the builder yields a new context and leaves this
   * one unchanged.
   */
  public fun toBuilder(): Builder {
    return Builder().also {
      it.delayMillis = this.delayMillis
      it.maxDelayMillis = this.maxDelayMillis
      it.attempt = this.attempt
      it.elapsedMillis = this.elapsedMillis
      it.retryable = this.isRetryable
      it.exception = this.exception
    }
  }
  /**
   * Only code in this module can create a builder; the defaults are zero delays, attempt zero, not
   * retryable and no exception.
   */
  public class Builder internal constructor(
    internal var delayMillis: Long = 0,
    internal var maxDelayMillis: Long = 0,
    internal var attempt: Long = 0,
    internal var elapsedMillis: Long = 0,
    internal var retryable: Boolean = false,
    internal var exception: ApolloException? = null
  ) {

    public fun build(): RetryContext = RetryContext(
        delayMillis = delayMillis,
        maxDelayMillis = maxDelayMillis,
        attempt = attempt,
        elapsedMillis = elapsedMillis,
        isRetryable = retryable,
        exception = exception,
    )

  }
}
