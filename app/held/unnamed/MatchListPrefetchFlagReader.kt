package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

/**
 * Reads and parses the match list prefetch feature flag from storage.
 *
 * If the stored value cannot be parsed, the error is reported and null is returned.
 *
 * @property params Parameters of the boolean flag to read
 */
internal class MatchListPrefetchFlagReader(private val params: BooleanResolverE2) :
    () -> Boolean? {

    /**
     * The error source used when we attempt to parse a json-based parameter.
     * Must be specified for json-based parameter evaluation.
     */
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError

    private val featureFlagKey = "feature_flag_match_list_prefetch_enabled"

    override fun invoke(): Boolean? {
        val error = nonFatalError
            ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")

        // A missing key returns null with no parsing or error report.
        val storedValue = params.store.getString(featureFlagKey) ?: return null
        return try {
            // The nullable serializer lets a stored JSON null decode to null as well.
            params.config.uiState.decodeValue(
                BooleanSerializer.nullable,
                storedValue
            )
        } catch (e: SerializationException) {
            // Only SerializationException is caught. Unparseable values are reported as non-fatal
            // and read as unset.
            val message = "Could not parse key: " + featureFlagKey + ", with value: " + storedValue +
                " because: " + e.message
            params.errorReporter.report(FcNonFatalException(error, message), false)
            null
        }
    }
}
