/*
 * Fixed retry defaults: enabled, a one-minute wait, exponential backoff; the vals are final, so
 * subclasses inherit them unchanged.
 */
package unnamed

import androidx.work.BackoffPolicy

import java.util.concurrent.TimeUnit

abstract class RetryConfig {
    val enabled: Boolean = true
    val waitTime: Long = 1L
    val waitTimeUnit: TimeUnit = TimeUnit.MINUTES
    val retryBackoffPolicy: BackoffPolicy = BackoffPolicy.EXPONENTIAL
}
