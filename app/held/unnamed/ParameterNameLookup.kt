/*
 * Builds a map from accepted serial names to element indices for a descriptor, after checking its
 * naming rules. Alternative names come from each element's NamedValues annotation. For
 * case-insensitive enums, those names and each element's own name are lowercased.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

internal class ParameterNameLookup(
    val method: SerialDescriptor,
    val config: JsonCodec
) : () -> Map<String, Int> {
    override fun invoke() = buildMap {
        // Names are matched in lower case only for enums decoded case-insensitively
        val allowCaseInsensitive = config.settings.caseInsensitiveEnums && method.kind == SerialKind.ENUM
        method.checkNamingRules(config)
        repeat(method.elementsCount) { index ->
            method.getElementAnnotations(index)
                .filterIsInstance<NamedValues>()
                .firstOrNull()
                ?.names
                ?.forEach { name ->
                    val key = if (allowCaseInsensitive) name.lowercase() else name
                    putName(method, key, index)
                }

            // Without case-insensitivity, the element's declared name is not added here; only
            // annotated alternatives are.
            if (allowCaseInsensitive) {
                val lowercaseName =
                    method.getElementName(index).lowercase()
                putName(method, lowercaseName, index)
            }
        }
    }.ifEmpty { emptyMap() }
}
