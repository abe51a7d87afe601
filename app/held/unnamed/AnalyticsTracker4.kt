/*
 * Sends each event and screen view to every logger sink, adding the header values from extras and
 * an fc_id entry when the source value is non-blank. Later maps win on key clashes, so track lets
 * params override fc_id and headers, while trackScreen lets fc_id and headers override params.
 */
package unnamed

class AnalyticsTracker4(
    loggers: AnalyticsLoggerHolder,
    dispatchers: DispatcherProvider,
    val userData: SourceHolder2,
    val extras: HeadersProvider
) : EventTracker2 {
    val sinks = loggers.loggers

    override fun track(event: String, params: Map<String, String>) {
        val extra = buildMap {
            userData.source.get()?.let {
                if (it.isNotBlank()) {
                    put("fc_id", it)
                }
            }
        }
        extras.get().let {
            sinks.forEach { sink ->
                sink.track(event, it + extra + params)
            }
        }
    }

    override fun trackScreen(event: String, params: Map<String, String>) {
        val extra = buildMap {
            userData.source.get()?.let {
                if (it.isNotBlank()) {
                    put("fc_id", it)
                }
            }
        }
        extras.get().let {
            sinks.forEach { sink ->
                sink.trackScreen(event, params + it + extra)
            }
        }
    }

}
