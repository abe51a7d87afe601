package unnamed

class CombinedReadiness(
    val sources: List<AppInitializer4>, val scope: ScopeHandle, coroutineScope: CoroutineScopeHolder3
) {
    /**
     * Combines every source's isInitialized flow and shares the result as state that starts at
     * false.
     */
    val readyState: FlowDelegate2<Boolean> = CombinedFlow(*sources.map { it.isInitialized() }.toTypedArray()).let {
        TaskFactory.toStateFlow(
            it,
            coroutineScope,
            SharingModes.DEFAULT,
            false
        )
    }
}
