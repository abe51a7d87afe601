/*
 * Builds realtime input from the service's post id, the stored value for that post, the last
 * server time and availability, then returns the resulting data.
 */
package unnamed

internal class RealtimeDataFetchContinuation(private val source: RealtimeDataService) {

    suspend fun invoke():RealtimeOutput {
        val inParams = RealtimeUseCase.InParams(
            source.postId,
            source.sharedPreferencesProvider.lookup(source.postId),
            source.lastServerTime, source.realTimeAvailability
        )
        return source.realtimeUseCase.execute(inParams).realtimeData
    }

}
