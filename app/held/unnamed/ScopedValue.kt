/*
 * Pairs a target with a coroutine scope; index stays null until assigned.
 */
package unnamed

class ScopedValue(
    val target: ValueTarget,
    val scope: CoroutineScope,
) { var index: Int? = null }
