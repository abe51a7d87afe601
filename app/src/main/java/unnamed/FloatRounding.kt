/*
 * Rounds up to a whole number, e.g. 2.1f gives 3 and -2.7f gives -2.
 */
package unnamed

fun Float.ceilToInt(): Int = Math.round(Math.ceil(this.toDouble()).toFloat())
