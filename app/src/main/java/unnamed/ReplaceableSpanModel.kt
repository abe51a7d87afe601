/*
 * Data holder for a span: nullable id, user id and text, plus a required ContentType.
 */
package unnamed

import landaZo.core.domain.appenum.ContentType

data class ReplaceableSpanModel(
    val id: String?,
    val userId: String?,
    val displayText: String?,
    val type: ContentType,
)
