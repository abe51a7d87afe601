package unnamed

/**
 * Converts a long value from [sourceUnit] to [targetUnit].
 */
fun convertLong(value: Long, sourceUnit: TimeUnit2, targetUnit: TimeUnit2): Long =
  targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)

/**
 * Converts a double value from [sourceUnit] to [targetUnit], dividing when the target unit is coarser.
 */
fun convertDouble(value: Double, sourceUnit: TimeUnit2, targetUnit: TimeUnit2): Double {
  // A rate of 0 means the target is coarser. For example, 2500.0 milliseconds gives 2500.0 / 1000
  // = 2.5 seconds.
  val rate = targetUnit.timeUnit.convert(1, sourceUnit.timeUnit)

  return if (rate > 0) {
    value * rate
  } else {
    value / sourceUnit.timeUnit.convert(1, targetUnit.timeUnit)
  }
}
