/*
 * Paging position: start offset, page size, and whether more pages follow.
 */
package landaZo.core.domain.model

internal data class Cursor(
    val offset: Int,
    val pageSize: Int,
    val hasNext: Boolean
)
