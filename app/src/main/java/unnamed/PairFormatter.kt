/*
 * Formats a pair as key=value, or as the bare key when the value is null.
 */
package unnamed

internal val PairFormatter: (Pair<String, Any?>) -> String = { (key, value) ->
    when {
        value != null -> "$key=$value"
        else -> key
    }
}
