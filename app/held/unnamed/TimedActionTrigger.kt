/*
 * Pairs a boolean stream with a boolean, and data class equality compares both fields.
 */
package unnamed

data class TimedActionTrigger(val flow: ValueStream<Boolean>, val expected: Boolean)
