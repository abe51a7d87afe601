/*
 * Abstract Runnable holding a mutable delay and dispatcher, which default to zero and
 * SizedSources.DEFAULT.
 */
package unnamed

abstract class DelayedRunnable(
    var delayMillis: Long,
    var dispatcher: SizedSource
) : Runnable {
    constructor() : this(0L, SizedSources.DEFAULT)
}
