/*
 * Acts as a function that loads the newsletter config. It reads the JSON string stored under a
 * fixed key from configSource and decodes it with the schema resolver's Json. It returns null when
 * the key is absent or parsing fails.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.nornera.mobile.kmm.core.config.model.NewsletterConfigSchema
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable

class NewsletterConfigLoader(
    dependencies: NewsletterConfigProvider,
) : () -> NewsletterConfigSchema? {

    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.ConfigNewsletterParseError
    private val dependencies: NewsletterConfigProvider = dependencies
    private val configKey: String = "newsletter_config"
    override fun invoke(): NewsletterConfigSchema? {
            require(nonFatalError != null) { "nonFatalError can't be null for JSON-based parameters" }

            val jsonString = dependencies.configSource.getString(configKey) ?: return null
            return try {
                // The nullable serializer lets a JSON null literal decode to null instead of
                // throwing.
                dependencies.schemaResolver.json.decodeFromString(NewsletterConfigSchema.serializer().nullable, jsonString)
            } catch (endpointPathParseError: SerializationException) {
                // A parse failure is reported through fallbackProvider with the key, the raw value
                // and the cause, and then the loader returns null.
                dependencies.fallbackProvider.error(
                    FcNonFatalException(
                        nonFatalException = nonFatalError,
                        msg = "Could not parse key: $configKey, with value: $jsonString because: ${endpointPathParseError.message}",
                    ),
                    false,
                )
                null
            }
        }
}
