/*
 * Holds one operation with its request UUID, execution context and optional transport flags.
 * Builder is the mutable counterpart: newBuilder copies every field into a Builder so a request
 * can be changed and rebuilt, and build copies the fields back into a new request. Nullable fields
 * stay null unless a caller sets them.
 */
package unnamed

import java.util.UUID

/**
 * A request for an operation.
 */
class OperationRequest<D : Operation.Data>(
    val operation: Operation<D>,
    val requestUuid: UUID,
    val executionContext: ExecutionContext,
    val cacheStrategy: CacheStrategy?,
    val headers: List<HttpHeader>?,
    val sendApqExtensions: Boolean?,
    val sendDocument: Boolean?,
    val enableAutoPersistedQueries: Boolean?,
    val canBeBatched: Boolean?,
) {
    fun newBuilder(): Builder<D> {
        // The UUID is copied too, so a rebuilt request keeps the same id unless the builder's
        // requestUuid is replaced.
        return Builder(operation).also { builder ->
            builder.requestUuid = requestUuid
            builder.executionContext = executionContext
            builder.cacheStrategy = cacheStrategy
            builder.headers = headers
            builder.sendApqExtensions = sendApqExtensions
            builder.sendDocument = sendDocument
            builder.enableAutoPersistedQueries = enableAutoPersistedQueries
            builder.canBeBatched = canBeBatched
        }
    }

    /**
     * The constructor is internal, so code outside this module gets a Builder through newBuilder.
     */
    class Builder<D : Operation.Data> internal constructor(val operation: Operation<D>) {
        /**
         * A random UUID is drawn once per builder, so repeated build calls on one builder give
         * requests with the same id.
         */
        var requestUuid: UUID = UUID.randomUUID()
        var executionContext: ExecutionContext = ExecutionContext.Empty
        var cacheStrategy: CacheStrategy? = null
        var headers: List<HttpHeader>? = null
        var sendApqExtensions: Boolean? = null
        var sendDocument: Boolean? = null
        var enableAutoPersistedQueries: Boolean? = null
        var canBeBatched: Boolean? = null

        /**
         * Add an [ExecutionContext] for this request.
         */
        fun addExecutionContext(executionContext: ExecutionContext) {
            // The plus operator combines contexts rather than replacing the current one, so
            // repeated calls add up; assign executionContext directly to replace it.
            this.executionContext += executionContext
        }

        /**
         * Builds the [OperationRequest] specified by this [Builder].
         */
        fun build(): OperationRequest<D> = OperationRequest(
            operation = operation,
            requestUuid = requestUuid,
            executionContext = executionContext,
            cacheStrategy = cacheStrategy,
            headers = headers,
            sendApqExtensions = sendApqExtensions,
            sendDocument = sendDocument,
            enableAutoPersistedQueries = enableAutoPersistedQueries,
            canBeBatched = canBeBatched,
        )
    }
}
