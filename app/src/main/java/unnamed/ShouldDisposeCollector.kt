/*
 * Produces a dispose flag from an enter/exit transition. A snapshot flow watches whether both the
 * current and target states are PostExit, and each emitted value is written into a produceState
 * scope.
 */
package unnamed

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector

internal class ShouldDisposeCollector(
    private val scope: Transition<EnterExitState>,
    private val disposeScreenOn: State<(EnterExitState, EnterExitState) -> Boolean>
) {
    suspend fun collectShouldDispose(shouldDispose: ProduceStateScope<Boolean>) {
        // snapshotFlow re-reads the check when the transition states change and emits only when
        // the result changes; collection suspends until the producing coroutine is cancelled.
        snapshotFlow(ExitCheck(scope))
            .collect(ExitCollector(shouldDispose, scope, disposeScreenOn))
    }

    class ExitCheck(private val scope: Transition<EnterExitState>) : () -> Boolean {
        override fun invoke(): Boolean {
            return scope.currentState == EnterExitState.PostExit &&
                scope.targetState == EnterExitState.PostExit
        }
    }

    class ExitCollector(
        private val shouldDispose: ProduceStateScope<Boolean>,
        private val scope: Transition<EnterExitState>,
        private val disposeScreenOn: State<(EnterExitState, EnterExitState) -> Boolean>
    ) : FlowCollector<Boolean> {
        override suspend fun emit(isExitFinished: Boolean) {
            shouldDispose.value = if (isExitFinished) {
                // The predicate is read from the State at emission time, so the latest lambda
                // decides; an unfinished exit sets the flag to false.
                disposeScreenOn.value(scope.currentState, scope.targetState)
            } else {
                false
            }
        }
    }
}
