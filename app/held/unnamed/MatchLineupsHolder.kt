package unnamed

/**
 * Holds the schema named "MatchLineups".
 */
internal object MatchLineupsHolder {
    /**
     * There is one shared instance, and its three remaining arguments are all EmptyValue.
     */
    val matchLineups = TableSchema("MatchLineups", EmptyValue, EmptyValue, EmptyValue)
}
