package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Reads the string stored under [slotKey] and decodes it as a nullable [String]. A missing value resolves to
 * `null`; a value that cannot be parsed is reported as a non-fatal error built from [nonFatalError] and also
 * resolves to `null`.
 */
class StoredValueParser(private val closure: StringSettingResolverTertiary) : Function0<String?> {

  private val nonFatalError: NonFatalError? = ConfigErrorKind.RemoteConfigParseError

  private val slotKey: String = SLOT_KEY

  override fun invoke(): String? {
    // Fails with IllegalArgumentException before the store is read if no nonFatalError is set.
    val nonFatal = requireNotNull(nonFatalError) {
      "nonFatalError can't be null for JSON-based parameters"
    }

    val tempValue = closure.settingsStore.getString(slotKey)
    // A missing entry returns null without decoding or reporting.
    val serializedValue = tempValue ?: return null

    // A parse failure is reported and yields null, so callers never see SerializationException.
    return try {
      closure.dependencies.uiState.decodeValue(
        serializer = String.serializer().nullable,
        string = serializedValue
      )
    } catch (e: SerializationException) {
      // Keeps the key and raw stored value so the report identifies the bad entry.
      val message = "Could not parse key: $slotKey," +
          " with value: $serializedValue" +
          " because: ${e.message}"

      FcNonFatalException(nonFatal, message)
        .also { closure.reporter.report(it, false) }

      null
    }
  }

  private companion object {
    const val SLOT_KEY = "slot_uuid_team_page_infinity_mpu"
  }
}
