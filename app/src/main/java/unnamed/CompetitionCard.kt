/*
 * An immutable competition summary in which only the area name may be null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

data class CompetitionCard(
    val uuid: CompetitionUuid,
    val name: String,
    val areaName: String?,
    val imageUrl: ImageUrl
)
