package unnamed

import java.util.UUID

/**
 * Read-only map of a record's fields, with optional per-field dates.
 */
class ReadOnlyRecord(
    val key: String,
    val fields: Map<String, Any?>,
    val uuid: UUID?
) : Map<String, Any?> by fields {

    constructor() : this("", emptyMap(), null) {
        throw NullPointerException()
    }

    /**
     * Dates are kept apart from fields and are not part of the Map view. Null means none.
     */
    var fieldDates: Map<String, Long>? = null

    /**
     * Get all keys qualified with record name.
     * Returns set of "recordName.fieldName" strings for all fields.
     */
    fun qualifiedKeys(): Set<String> = fields.keys.map { "$key.$it" }.toSet()

    /**
     * Apply updates from another record.
     * Only applies fields that have changed.
     * Keeps this record's field dates and takes the uuid of the new record.
     *
     * @param newRecord Record containing updates
     * @return Pair(updated record, set of changed "recordName.fieldName" keys)
     */
    fun applyUpdate(newRecord: ReadOnlyRecord): Pair<ReadOnlyRecord, Set<String>> {
        val updatedValues = mutableSetOf<String>()
        val mutableRecord = fields.toMutableMap()
        // Dates are copied as they are, not touched for changed fields. Null becomes an empty map.
        val mutableDates = fieldDates?.toMutableMap() ?: mutableMapOf()

        // Apply only changed fields
        newRecord.fields.forEach { (key, newValue) ->
            if (!(this.fields.containsKey(key) && this.fields[key] == newValue)) {
                mutableRecord[key] = newValue
                // For key "user" and field "name" this adds "user.name".
                updatedValues.add("${this.key}.$key")
            }
        }

        val updatedRecord = ReadOnlyRecord(key, mutableRecord, newRecord.uuid)
        updatedRecord.fieldDates = mutableDates

        return Pair(updatedRecord, updatedValues)
    }
}
