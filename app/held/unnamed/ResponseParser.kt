/*
 * Reads a top-level GraphQL response object field by field into a CoroutineScopeContext holding
 * data, errors and extensions. The serialized variables are attached to the adapters before data
 * is parsed, and the reader is closed when parsing ends.
 */
package unnamed

import java.util.UUID

/**
 * Parses a GraphQL JSON response into a response object for the operation.
 */
object ResponseParser {
    fun <D : SearchRequest.SearchRequestParams> SearchRequest<D>.parseResponse(
        customScalarAdapters: CustomScalarAdapters,
        jsonReader: JsonReader
    ): CoroutineScopeContext<D> {
        val operation = this
        val variablesMap = operation.serializeVariables(customScalarAdapters)
        // Shadows the parameter so data parsing uses adapters whose default adapter carries the
        // variables map.
        val customScalarAdapters = customScalarAdapters.newBuilder()
            .adapter(
                customScalarAdapters.defaultAdapter
                    .newBuilder()
                    .source(variablesMap)
                    .build()
            )
            .build()
        jsonReader.use {
            it.beginObject()
            var data: D? = null
            var errors: List<*>? = null
            var extensions: Map<String, Any?>? = null
            while (it.hasNext()) {
                // Unknown top-level names are skipped, and a field that never appears stays null.
                when (it.nextName()) {
                    "data" -> data = operation.adapter().nullable().fromJson(it, customScalarAdapters)
                    "errors" -> errors = ErrorListParser.parseErrors(it)
                    "extensions" -> extensions = JsonValueReader.readJsonValue(it) as? Map<String, Any?>
                    else -> it.skipValue()
                }
            }
            it.endObject()

            // Absent or non-map extensions become an empty map, and each parsed response gets a
            // fresh random UUID.
            return CoroutineScopeContext(
                UUID.randomUUID(),
                operation,
                data,
                errors,
                extensions ?: MapUtils.emptyMap(),
                EmptyContextImpl,
                false
            )
        }
    }

}
