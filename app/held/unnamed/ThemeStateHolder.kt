package unnamed

class ThemeStateHolder(scope: CoroutineScopeHolder2, source: FlowDelegate2) {
    /**
     * Only Enabled or Disabled are ever written here; Initial is never stored.
     */
    private val state = WrappedNullableStorage<EmptyState3>(EmptyState3.Disabled.instance)

    val stateFlow: FlowDelegate2 = FloatStateFactory.stateIn(
        CombinedFlowEmitter(
            state,
            EmptyStateMapper(source),
            CombinedScreenModeCollector(
                3,
                null
            )
        ),
        scope,
        PageEventSource.Defaults.createFullRange(),
        EmptyState3.Initial.instance
    )

    fun setDarkTheme(enabled: Boolean) {
        val disabled = EmptyState3.Disabled.instance
        if (enabled) {
            state.setValue(EmptyState3.Enabled.instance)
        } else {
            state.setValue(disabled)
        }
    }
}
