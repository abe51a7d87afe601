/*
 * Reads the "compatible_languages" setting and decodes it with the config's codec as a nullable
 * list of strings. An absent setting gives null. A value that cannot be decoded is reported as a
 * non-fatal error and also gives null. The error source is fixed at construction to the
 * compatible-languages parse error kind.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException

import kotlinx.serialization.SerializationException

internal class CompatibleLanguagesParser(private val config: ConfigContext) : () -> Any? {
    private val error: NonFatalErrorSource
    private val key: String = "compatible_languages"

    init {
        val configError: ConfigErrorKind = ConfigErrorKind.ConfigCompatibleLanguagesParseError
        this.error = configError
    }

    override operator fun invoke(): Any? {
        val nonFatalError: Any = this.error
        var result: Any? = nonFatalError
        var parsed: Any?
        if (result == null) {
            val message = "nonFatalError can't be null for JSON-based parameters".toString()
            throw IllegalArgumentException(message)
        } else {
            val config = this.config
            val settings = config.settings
            val key = this.key
            val raw = settings.getString(key)

            val returned: Any?
            if (raw != null) {
                val codec = config.codec
                try {
                    parsed = codec.format.decodeValue(
                        SerializerLookup.nullableSerializer(ArrayListSerializer(StringSerializer.instance)),
                        raw
                    )
                } catch (exception: SerializationException) {
                    val message = exception.message
                    // On a SerializationException the caller gets null and no exception, after a
                    // report whose message names the key, the raw value and the exception message,
                    // built on the error source set in init.
                    val text: String = MessageBuilder.of("Could not parse key: ", key, ", with value: ", raw, " because: ")
                        .append(message)
                        .toString()
                    val nonFatal = FcNonFatalException(result as NonFatalErrorSource, text)
                    config.reporter.report(nonFatal, false)
                    parsed = null as Any?
                }
            } else {
                parsed = null as Any?
            }

            // An absent setting, a decode failure and a decoded JSON null all return null; for
            // example, raw ["en","de"] returns a list of two strings.
            if (parsed != null) {
                result = parsed
            } else {
                result = null as Any?
            }

            returned = result as Any?
            return returned
        }
    }
}
