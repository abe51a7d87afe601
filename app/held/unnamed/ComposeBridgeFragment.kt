package unnamed

import android.os.Bundle

class ComposeBridgeFragment : BaseComposeFragment() {

    /**
     * Resolved on first access and synchronized, so concurrent first reads share one instance.
     */
    val viewModelLazy: LazyValue = LazyFactory.lazyWithMode(LazyMode.SYNCHRONIZED, DependencyResolver(this))

    override fun renderContent(savedInstanceState: Bundle?, composer: ComposeContext, i: Int) {
        val restartGroup = composer.startRestartGroup(-612861829)
        val listState = ListStates.rememberListState(0, 3, restartGroup)
        ComposeRunner.observeEvents(viewModelLazy.value as BridgeViewModel, listState, restartGroup, 8)
        TrendingScreenKt.TrendingScreen(listState, null, null, restartGroup, 0, 6)
        val scope = restartGroup.endRestartGroup()
        // endRestartGroup returns null when nothing can invalidate this group. Otherwise the
        // restarter reruns renderContent with the same arguments.
        if (scope != null) {
            scope.updateBlock = FragmentContentRestarter(this, savedInstanceState, i)
        }
    }
}
