/*
 * Animates target so that its value reaches position by scrolling the difference; for example,
 * value 100 and position 250 scroll by 150.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class TabScrollSuspendLambda(
    private val tabData: ScopedValue, private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        val target = tabData.target
        val binder = TabScrollAnimationSpec
        target.animateScrollBy(position - target.value, binder)
    }
}
