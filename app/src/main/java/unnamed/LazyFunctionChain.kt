/*
 * Stores an array of value suppliers and a fallback supplier, wrapped together in a ResettableLazy
 * exposed as the chain field.
 */
package unnamed

import kotlin.reflect.KProperty

class LazyFunctionChain(
  functions: Array<out () -> Any?>,
  defaultFunction: () -> Any?
) : ConfigResolver<Any?, Any?> {
  @JvmField
  val chain =
    ResettableLazy(
      functions.asIterable(),
      defaultFunction
    )

  override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = throw NullPointerException()
}
