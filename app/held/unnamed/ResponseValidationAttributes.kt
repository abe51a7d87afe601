/*
 * Holds a Unit-typed attribute key named ValidateMark and a logger created under the default
 * response-validation logger name.
 */
package unnamed

import unnamed.AttributeKey

internal object ResponseValidationAttributes {
    val validateMarkKey: AttributeKey<Unit> = AttributeKey("ValidateMark")
    val defaultResponseValidationKey: Logger =
        HexUtils.createLogger("io.ktor.client.plugins.DefaultResponseValidation")
}
