/*
 * Reads the remote-config string under a fixed slot key and decodes it as nullable JSON using
 * o7f.a. The result is null when the string is missing or when decoding throws
 * SerializationException. In the decoding case it first logs a non-fatal exception carrying the
 * key, the raw value and the parser message.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable

class SlotUuidParser(private val scope: RemoteParameters.Scope) : Function0<Any?> {

	val nonFatalError: NonFatalError? = ConfigErrorKind.RemoteConfigParseError
	val key: String = "slot_uuid_match_page_middle_mpu"

	override fun invoke(): Any? {
		// The error kind is only needed if decoding fails, but it is checked first, so a null kind
		// would throw even when the key is absent.
		val error = requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
		val actual = scope.remoteConfig.getString(key) ?: return null
		return try {
			scope.jsonHolder.json.decodeFromString(o7f.a.nullable, actual)
		} catch (e: SerializationException) {
			scope.logger.log(
				FcNonFatalException(
					error,
					"Could not parse key: $key, with value: $actual because: ${e.message}"
				),
				false
			)
			null
		}
	}
}
