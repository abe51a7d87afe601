/*
 * Walks field values to queue each cache reference with the path where it sits, then rebuilds a
 * value tree by replacing references with whatever fieldValues holds for that path.
 * collectReferences only fills pendingReferences; fieldValues must hold an entry for each queued
 * path before resolveReferences runs, because resolution looks values up by path list. The
 * companion's collectFields flattens a selection list, inlining fragments whose type matches.
 */
package unnamed

/**
 * Queues and resolves cache references found in field values.
 */
internal class CacheFieldResolver(
    cache: LocalRecordCache,
    rootKey: String,
    val variables: Operation.VariablesMap,
    val cacheResolver: ArgumentResolver,
    val cacheHeaders: CacheHeaders,
    val rootSelections: List<Selection>,
    rootTypename: String,
) {
    val cacheStore: ReadableRecordCache = cache
    val fieldValues = LinkedHashMap<Any, Any>()
    /**
     * Filled by collectReferences in walk order; each entry keeps the selections and parent type
     * in force where the reference was found.
     */
    val pendingReferences = ArrayList<PendingReference>()

    fun collectReferences(
        value: Any?,
        path: List<Any>,
        selections: List<Selection>,
        parentType: String,
    ) {
        // Only CacheKey values and lists are handled; maps, scalars and null are skipped, so
        // references nested inside objects are not queued here.
        when (value) {
            // Queue cache references
            is CacheKey -> {
                pendingReferences.add(
                    PendingReference(
                        key = value.key,
                        path = path,
                        selections = selections,
                        parentType = parentType,
                    ),
                )
            }

            // Recurse for collections
            is List<*> -> {
                // Each element's path gets its index appended, so a reference at list position 2
                // under ["items"] is queued with path ["items", 2].
                value.forEachIndexed { index, nestedValue ->
                    collectReferences(nestedValue, path + index, selections, parentType)
                }
            }
        }
    }

    fun resolveReferences(path: List<Any>, value: Any?): Any? {
        return when (value) {
            // Replace a cache reference with the value stored under its path
            is CacheKey -> {
                // The stored value is itself resolved at the same path, and a path with no entry
                // yields null.
                resolveReferences(path, fieldValues[path])
            }

            // Recurse for collections
            is List<*> -> {
                value.mapIndexed { index, nestedValue -> resolveReferences(path + index, nestedValue) }
            }

            is Map<*, *> -> {
                // Map keys are cast to String, so a non-String key throws ClassCastException.
                value.mapValues { (key, nested) ->
                    resolveReferences(path + (key as String), nested)
                }
            }

            else -> {
                value
            }
        }
    }

    class PendingReference(
        val key: String,
        val path: List<Any>,
        val selections: List<Selection>,
        val parentType: String,
    )

    class FieldCollector {
        val fields = ArrayList<Selection>()
    }

    companion object {
        fun collectFields(
            selections: List<Selection>,
            rootTypename: String,
            parentType: String,
            collector: FieldCollector,
        ) {
            // Fields are appended in encounter order with duplicates kept, and selection kinds
            // other than these two are ignored.
            for (selection in selections) {
                when (selection) {
                    is CompiledField -> {
                        collector.fields.add(selection)
                    }

                    is FragmentDefinition -> {
                        // Descend only into fragments that apply here
                        if (selection.possibleTypes.contains(parentType) || selection.typeCondition == rootTypename) {
                            collectFields(selection.selections, rootTypename, parentType, collector)
                        }
                    }
                }
            }
        }
    }
}
