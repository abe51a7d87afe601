/*
 * Passes timestamp through if TimeRangeUtils.isInRange accepts it for the held filter; otherwise
 * returns null.
 */
package unnamed

import kotlin.jvm.functions.Function2

class LongPredicateFunction(val filter: PlaybackController) :
    LambdaImpl(2),
    Function2<Filter, Long, Long?> {
  override fun invoke(target: Filter, timestamp: Long): Long? {
    return if (TimeRangeUtils.isInRange(filter, timestamp)) timestamp else null
  }
}
