package unnamed

class SettingsActionCollector(
    private val viewModel: SettingsScreenViewModel,
) : suspend (CoroutineContextProvider) -> Unit {

    /**
     * The scope argument is ignored; every call only sends Loading to the event channel.
     */
    override suspend fun invoke(scope: CoroutineContextProvider) {
        viewModel.eventChannel.send(ScreenState.Loading)
    }
}
