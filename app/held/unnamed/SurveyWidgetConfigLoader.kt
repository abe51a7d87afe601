/*
 * Called as a function, reads the survey_widget string from context.configValues and decodes it as
 * JSON into a SurveyWidgetConfig. A missing key yields null. A SerializationException is reported
 * as a non-fatal FcNonFatalException carrying errorType, the key, the raw value and the message,
 * and it also yields null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.nornera.mobile.kmm.core.config.model.feedback.SurveyWidgetConfig
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable

internal class SurveyWidgetConfigLoader(
    val context: SurveyWidgetConfigSource
) : () -> SurveyWidgetConfig? {
    val errorType: ConfigErrorType? = ConfigErrorKind.ConfigSurveyWidgetError

    val configKey: String = "survey_widget"

    override fun invoke(): SurveyWidgetConfig? {
        val nonFatalError = requireNotNull(errorType) { "nonFatalError can't be null for JSON-based parameters" }
        val value = context.configValues.getString(configKey) ?: return null
        return try {
            // The nullable serializer lets a JSON null literal decode to null instead of throwing.
            context.serialization.json.decodeFromString(SurveyWidgetConfig.serializer().nullable, value)
        } catch (e: SerializationException) {
            context.errorReporter.report(
                FcNonFatalException(
                    nonFatalError,
                    "Could not parse key: $configKey, with value: $value because: ${e.message}"
                ),
                false
            )
            null
        }
    }
}
