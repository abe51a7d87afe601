/*
 * Splits a raw query string into name/value entries. parseQuery scans the string once for '&'
 * separators and for the first '=' in each segment. It then passes each segment's bounds to
 * parseKeyValue, which trims whitespace with trimStartIndex and trimEndIndex and appends the
 * result to a builder. parseQuery never turns decoding on, so names and values stay as raw
 * substrings.
 */
package unnamed

/**
 * In this class, we create the [QueryResult] from a query string.
 */
object QueryParser {
    @JvmStatic
    fun parseQuery(query: String): QueryResult {
        // An empty query returns the shared empty result without creating a builder.
        if (query.lastIndex < 0) return QueryResult.emptyValue
        val entries = newQueryResultBuilder()
        var count = 0
        var startIndex = 0
        // -1 means no '=' has been seen yet in the current segment.
        var delimiterIndex = -1
        query.forEachIndexed { index: Int, char: Char ->
            // At most 1000 '&'-separated entries are parsed; the rest of the query is ignored
            if (count == 1000) {
                // This skips only the current character. The loop still walks the rest of the
                // string without doing anything.
                return@forEachIndexed
            }
            when {
                char == '&' -> {
                    parseKeyValue(
                        entries,
                        query,
                        startIndex,
                        delimiterIndex,
                        index,
                        decode = false,
                    )
                    startIndex = index + 1
                    count++
                    delimiterIndex = -1
                }
                // Only the first '=' splits a segment, so "a=b=c" gives name a and value b=c.
                char == '=' && delimiterIndex == -1 -> delimiterIndex = index
            }
        }

        // Handles the segment after the last '&'. For example, "a=1&b" yields a=1 inside the loop
        // and name b with no values here. Once the cap is reached, this tail is dropped.
        if (count != 1000) {
            parseKeyValue(
                entries,
                query,
                startIndex,
                delimiterIndex,
                query.length,
                decode = false,
            )
        }
        return QueryResultImpl(entries.values)
    }

    @JvmStatic
    fun parseKeyValue(
        entries: QueryResultBuilder,
        query: String,
        startIndex: Int,
        delimiterIndex: Int,
        endIndex: Int,
        decode: Boolean,
    ) {
        // A segment with no '=' becomes a name with an empty value list. Blank segments, such as
        // those from "&&", add nothing.
        if (delimiterIndex == -1) {
            val keyStartIndex = trimStartIndex(startIndex, endIndex, query)
            val keyEndIndex = trimEndIndex(keyStartIndex, endIndex, query)

            if (keyEndIndex > keyStartIndex) {
                val entryName =
                    if (decode) query.decodeQueryComponent(keyStartIndex, keyEndIndex) else query.substring(keyStartIndex, keyEndIndex)
                entries.appendAll(entryName, emptyList())
            }
            return
        }

        val keyStartIndex = trimStartIndex(startIndex, delimiterIndex, query)
        val keyEndIndex = trimEndIndex(keyStartIndex, delimiterIndex, query)

        // A blank name drops the whole segment, so "=x" adds nothing, while "a=" appends name a
        // with an empty string value.
        if (keyEndIndex > keyStartIndex) {
            val entryName =
                if (decode) query.decodeQueryComponent(keyStartIndex, keyEndIndex) else query.substring(keyStartIndex, keyEndIndex)

            val valueStartIndex = trimStartIndex(delimiterIndex + 1, endIndex, query)
            val valueEndIndex = trimEndIndex(valueStartIndex, endIndex, query)

            val entryValue =
                if (decode) {
                    query.decodeQueryComponent(valueStartIndex, valueEndIndex, plusIsSpace = true)
                } else {
                    query.substring(valueStartIndex, valueEndIndex)
                }
            entries.append(entryName, entryValue)
        }
    }

    @JvmStatic
    fun trimEndIndex(
        startIndex: Int,
        endIndex: Int,
        nameOrValue: CharSequence,
    ): Int {
        var index = endIndex
        while (index > startIndex) {
            val char = nameOrValue[index - 1]
            if (!char.isWhitespace()) break
            index--
        }
        return index
    }

    @JvmStatic
    fun trimStartIndex(
        startIndex: Int,
        endIndex: Int,
        nameOrValue: CharSequence,
    ): Int {
        var index = startIndex
        while (index < endIndex) {
            val char = nameOrValue[index]
            if (!char.isWhitespace()) break
            index++
        }
        return index
    }
}
