package unnamed

/**
 * The size of the strings in our records is calculated in UTF-8 bytes. We approximate the
 * remainder of the data (keys, booleans, ints, long and doubles) with fixed sizes.
 *
 * Note: this is not the exact size in-memory of the objects, only an estimation.
 */
internal object RecordSizeEstimator {

    fun estimateSize(field: Any?): Int {
        if (field == null) {
            return 4
        }
        if (field is String) {
            // Strings count UTF-8 bytes, not characters, so "é" adds 2.
            return field.utf8.size
        }
        if (field is Boolean) {
            return 16
        }
        if (field is Int) {
            return 4
        }
        if (field is Long || field is Double) {
            return 8
        }
        if (field is List<*>) {
            var result = 0
            // Nested lists are summed recursively, and an empty list counts as 0.
            field.forEach { result += estimateSize(it) }
            return result
        }
        if (field is CacheKey) {
            return 16 + field.key.utf8.size
        }
        // Any other type fails here with IllegalStateException naming the value.
        check(field is Map<*, *>) {
            "Unknown field type in Record: '$field'"
        }

        var result = 0
        field.keys.forEach { result += estimateSize(it) }
        field.values.forEach { result += estimateSize(it) }
        // Maps add 16 on top of keys and values, e.g. {"a": 1} gives 16 + 1 + 4 = 21.
        return 16 + result
    }
}
