/*
 * Implementers supply padding and offset. applyModifier returns the modifier unchanged unless it
 * is overridden, and applyModifierWithLock simply forwards its lock to applyModifier.
 */
package unnamed

import androidx.compose.ui.Modifier

interface ModifierDecorator {

    fun Modifier.padding(dp: Float): Modifier
    fun Modifier.offset(dp: Float): Modifier

    fun Modifier.applyModifier(eventItemDecorators: ObservableStore<*>?): Modifier {
        return this
    }

    @ExperimentalItemApi
    fun Modifier.applyModifierWithLock(
        lock: ObservableStore<MatchLock?>,
    ): Modifier {
        return applyModifier(lock)
    }
}
