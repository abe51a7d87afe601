package unnamed

import java.util.logging.Level
import java.util.logging.Logger
import androidx.annotation.Keep

@Keep
/**
 * Takes the fraction of [value] between [minIn] and [maxIn], clamped to `[0, 1]`,
 * and interpolates between [minOut] and [maxOut] with it.
 */
fun mapRangeClamped(minOut: Float, maxOut: Float, minIn: Float, maxIn: Float, value: Float): Float {
  // Equal bounds give fraction 0 instead of dividing by zero. With minIn 0, maxIn 10 and value 5
  // the fraction is 0.5, and value 15 clamps to 1.
  val fraction = (if (minIn == maxIn) 0f else (value - minIn) / (maxIn - minIn)).coerceIn(0f, 1f)
  return lerp(minOut, maxOut, fraction)
}

fun Any.throwError(message: String) {
  getSimpleClassName()
  Diagnostics.report()
}

fun Any.throwFailure(message: String) {
  getSimpleClassName()
  Diagnostics.report()
}

fun intsEqual(a: Int, b: Int): Boolean {
  return a == b
}

fun Any.getLogger(): Logger {
  // Logger.getLogger works by name, so classes with the same simple name share one logger.
  return Logger.getLogger(javaClass.simpleName)
}

fun Any.getSimpleClassName(): String {
  return javaClass.simpleName
}

fun lerp(
  start: Float,
  stop: Float,
  fraction: Float
): Float {
  return LerpMath.compute(stop, start, fraction, start)
}

/** Positions [item] with [offset] (zero when bit 2 of [mask] is set) and a zero second value. */
fun Positioner.positionWithDefaults(
  item: Positionable.Item,
  offset: Float,
  mask: Int
) {
  // mask 3 has the 2 bit set, so offset becomes 0.
  position(item, if ((mask and 2) != 0) 0f else offset, 0f)
}

fun Any.logFine(message: String?) {
  // A null message is logged as an empty string.
  this.getLogger().log(Level.FINE, message ?: "")
}

fun Any.logSevere(message: String?) {
  this.getLogger().log(Level.SEVERE, message ?: "")
}

fun Any.logInfo(message: String?) {
  this.getLogger().log(Level.INFO, message ?: "")
}

fun Any.logWarning(message: String?) {
  this.getLogger().log(Level.WARNING, message ?: "")
}
