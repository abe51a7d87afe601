/*
 * Reports betting as enabled only when every flag flow currently emits true. Each flag flow is
 * wrapped to log on every value, and AllEnabledFlow combines the wrapped flows. The result is also
 * logged and shared eagerly in scope as a StateFlow that starts at false. monetizedFlow returns
 * this StateFlow, and isMonetized reads its current value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineScope

class CommonBettingFlag(private val flags: List<BooleanFlowProvider<*>>, private val analytics: Logger, scope: CoroutineScope) : MonetizationStatus {

    private val bettingEnabled = OnEachFlow(
        { analytics.d("Common betting flag") },
        AllEnabledFlow(
            flags.map { flag -> OnEachFlow({ analytics.d("Betting flag for: $flag") }, flag.isEnabledFlow) }
                .toList()
                .toTypedArray()
        )
    ).stateIn(scope, SharingStarted.Eagerly, false)

    override fun monetizedFlow(): StateFlow<Boolean> {
        return bettingEnabled
    }

    override fun isMonetized(): Boolean {
        if (flags.isEmpty()) {
            analytics.e("Attempted to use CommonBettingFlag with an empty flag list")
        }
        // Returns false until the combined flow first emits.
        return bettingEnabled.value
    }

    class AllEnabledFlow(private val flows: Array<out SuspendingEmitter<Boolean>>) : SuspendingEmitter<Boolean> {
        override suspend fun collectDistinct(collector: FlowCollector<Boolean>) {
            collector.emitAll(combine(*flows) { it.all { betting -> betting } })
        }
    }
}
