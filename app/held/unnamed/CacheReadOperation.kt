/*
 * Reads a GraphQL operation's data from a local record cache and parses it with the operation's
 * own adapter. The loop walks the cache breadth first from the query root. Each pass loads all
 * pending record keys in one batch, resolves the selected fields of each record, and queues the
 * references found in those values for the next pass. Field maps are stored by response path in
 * the resolver's fieldValues. They are then stitched into one tree starting from the empty root
 * path, and that tree is read back through a MapJsonReader.
 */
package unnamed

import com.apollographql.apollo3.exception.CacheMissException

class CacheReadOperation<D : GraphQlOperation.OperationData>(
    val request: GraphQlOperation<D>,
    val adapters: CustomScalarAdapters,
    val cacheContext: CacheContext,
    val cacheHeaders: CacheHeaders,
) : () -> D {
    override fun invoke(): D {
        // The cast requires lazyCache to hold a LocalRecordCache; any other type throws
        // ClassCastException.
        val cache = cacheContext.lazyCache.value as LocalRecordCache
        val fieldResolver = cacheContext.fieldResolver
        val variables = Executables.variables(request, adapters)
        val ro = CacheResolver(cache, CacheKey.QUERY_ROOT.key, variables, fieldResolver, cacheHeaders,
            request.rootField().selections, request.rootField().type.rawType().name)
        val pendingReferences = ro.pendingReferences
        // The root reference is created with an empty path, and that path is the key read back
        // after the loop; without this seed the loop body never runs.
        pendingReferences.add(CacheResolver.PendingReference(CacheKey.QUERY_ROOT.key, emptyList(), request.rootField().selections,
            request.rootField().type.rawType().name))
        while (pendingReferences.isNotEmpty()) {
            // The pending list is copied and cleared before its records are handled, so references
            // collected during this pass form the next batch.
            val records = ro.cache.loadRecords(pendingReferences.map { pr -> pr.key }, ro.cacheHeaders)
            val recordsMap = records.associateBy { it.key }
            val refs = pendingReferences.toList()
            pendingReferences.clear()
            for (pendingReference in refs) {
                // only the query root may be absent from the cache
                val recordSet = recordsMap.get(pendingReference.key)
                    ?: if (pendingReference.key == CacheKey.QUERY_ROOT.key) {
                        CacheRecord(pendingReference.key, emptyMap(), null)
                    } else {
                        throw CacheMissException(pendingReference.key)
                    }
                val typename = recordSet["__typename"] as? String
                val fieldCollector = CacheResolver.FieldCollector()
                CacheResolver.collectFields(
                    pendingReference.selections,
                    pendingReference.parentType,
                    typename, fieldCollector)
                val fields: List<CompiledField> = fieldCollector.fields

                // fields sharing a response name and condition are merged into one
                val mergedFields = fields.groupBy { field -> (field.alias ?: field.name) to field.condition }
                    .values
                    .map { group ->
                        val mergedField = group.first().newBuilder()
                        // For example, two fields both aliased "team" under the same condition
                        // become one field whose selection lists are concatenated; the first field
                        // supplies name, type, alias and arguments.
                        val mergedSelections = group.flatMap { it.selections }
                        mergedField.selections = mergedSelections
                        CompiledField(
                            mergedField.name,
                            mergedField.type,
                            mergedField.alias,
                            mergedField.condition,
                            mergedField.arguments,
                            mergedSelections
                        )
                    }
                    .mapNotNull { field ->
                        if (FieldConditions.shouldSkip(field, ro.variables.valueMap)) {
                            // A skipped field is dropped with its value, so none of its references
                            // are queued.
                            null
                        } else {
                            val fieldData: Any? = ro.fieldResolver.resolveField(field, ro.variables, recordSet, recordSet.key)
                            val responseName = field.alias ?: field.name
                            // The child path extends this record's path by the response name, so a
                            // "stats" field under ["team"] is queued at ["team", "stats"].
                            ro.collectReferences(fieldData, pendingReference.path() + responseName, field.selections, field.type.rawType().name)
                            responseName to fieldData
                        }
                    }
                    .toMap()
                ro.fieldValues.put(pendingReference.path(), mergedFields)
            }
        }
        // The cast to a map is unchecked and fails only where the value is used as a map.
        val data = ro.resolveReferences(emptyList<Any?>(), ro.fieldValues.get(emptyList<Any?>())) as Map<String, Any?>

        val ru = MapJsonReader(data)
        return request.adapter().fromJson(ru, adapters) as D
    }
}
