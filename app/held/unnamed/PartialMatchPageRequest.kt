/*
 * Runs one partial match page query for a cursor on the primary client and brackets the call with
 * start and end analytics events.
 */
package unnamed

class PartialMatchPageRequest
constructor(private val api: SdlSportsDataApi, private val cursor: String) : suspend () -> ApolloResponse<PartialMatchPageQuery.Data> {

        override suspend operator fun invoke(): ApolloResponse<PartialMatchPageQuery.Data> {
            api.analytics().track(
                requestContext = RequestContext.PartialMatchPage,
                httpEventType = HttpEventType.ApolloRequestStart
            )
            // The session id, language code and config key are read when each call is made, so
            // every invocation uses the current values.
            val response = api.primaryClient().createCall(
                PartialMatchPageQuery(
                    optionFlags = api.sessionIdProvider().get(),
                    locale = api.getLanguageCode(),
                    configKey = api.getConfigKey(),
                    cursor = cursor
                )
            ).execute()
            // This runs only if execute returns; if execute throws, only the start event has been
            // tracked.
            api.analytics().track(
                requestContext = RequestContext.PartialMatchPage,
                httpEventType = HttpEventType.ApolloRequestEnd
            )

            return response
        }
}
