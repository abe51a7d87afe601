/*
 * Pipeline step that checks the subject is an HttpClientCall and runs its response through the
 * client's response pipeline. It then stores the result on the call and continues the pipeline
 * with it.
 */
package unnamed

class ResponseCheckCoroutine(
    private val client: HttpClientHolder,
) : suspend PipelineContext<Any, HttpClientCall>.(Any) -> Unit {

    override suspend fun invoke(
        pipelineContext: PipelineContext<Any, HttpClientCall>,
        responseObj: Any
    ) {
        // Any other subject stops the step with IllegalStateException.
        if (responseObj !is HttpClientCall) {
            throw IllegalStateException(
                "Error: HttpClientCall expected, but found $responseObj(${responseObj::class})."
            )
        }

        val transformResponse = client.responsePipeline.execute(
            Unit,
            responseObj.response
        )
        // Set before proceedWith so later steps see the transformed response.
        responseObj.response = transformResponse
        pipelineContext.proceedWith(responseObj)
    }
}
