/*
 * Returns the list element at index 2 cast to Int, throwing if it is missing or not an Int.
 */
package unnamed

import kotlin.jvm.functions.Function0

internal class ThirdIntGetter(
  val it: List<Any?>,
) : Function0<Int> {
  override fun invoke(): Int {
    return it.get(2) as Int
  }
}
