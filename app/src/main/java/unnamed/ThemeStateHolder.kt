/*
 * Exposes an EmptyState3 derived from the source items, which a switch set through setDarkTheme
 * can override with Enabled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class ThemeStateHolder(scope: CoroutineScope, source: Flow<FollowingViewModel.FollowingScreenItems>) {
    /**
     * Only Enabled or Disabled are ever written here; Initial is never stored.
     */
    private val state = MutableStateFlow(EmptyState3.Disabled)

    /**
     * Enabled overrides every source value; while Disabled, the source's value passes through.
     * Collection stops once the last subscriber leaves, yet the last value stays cached.
     */
    val stateFlow: StateFlow<EmptyState3> = combine(
            state,
            flow { source.collect(EmptyStateCollector(this)) },
        ) { edit, items -> if (edit == EmptyState3.Enabled) edit else items }
        .stateIn(
            scope,
            SharingStarted.WhileSubscribed(0, Long.MAX_VALUE),
            EmptyState3.Initial
        )

    /**
     * Writing Disabled hands control back to the source flow.
     */
    fun setDarkTheme(enabled: Boolean) {
        val disabled = EmptyState3.Disabled
        if (enabled) {
            state.value = EmptyState3.Enabled
        } else {
            state.value = disabled
        }
    }
}
