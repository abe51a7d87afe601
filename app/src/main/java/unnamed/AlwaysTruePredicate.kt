/*
 * A bottom sheet predicate that accepts every state. ALWAYS_TRUE holds a shared instance.
 */
package unnamed

import androidx.compose.material.BottomSheetState

/**
 * Predicate accepting any state.
 *
 */
class AlwaysTruePredicate : (BottomSheetState?) -> Boolean {
    
    /**
     * Ignores the state, including null, and returns true.
     */
    override fun invoke(state: BottomSheetState?): Boolean = true

    companion object {
        /**
         * Singleton instance.
         *
         */
        val ALWAYS_TRUE = AlwaysTruePredicate()
    }
}
