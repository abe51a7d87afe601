package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse

class TabsEnabledEmitter(private val useCase: GetIsTabsEnabledUseCase) {

    /**
     * Emits Loading first. It then emits the tabs-enabled flag from the remote config as Success,
     * or the response's error as Failure.
     */
    suspend fun execute(collector: FlowCollector<Resource<Boolean>>) {
        collector.emit(Resource.Loading)

        val configResult = useCase.configRepository.configDataSource.getConfig()

        if (configResult is LandaZoResponse.Success) {
            // A missing conversation config or a null enableTabs value both count as false.
            val enableTabs = configResult.data.conversationConfig?.enableTabs ?: false
            collector.emit(Resource.Success(enableTabs))
        } else if (configResult is LandaZoResponse.Error) {
            collector.emit(Resource.Failure(configResult.error, 1))
        }
    }
}
