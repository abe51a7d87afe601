/*
 * Holds a competition's identity, name, image, optional sponsor, page colors and optional area,
 * and can be passed between Android components as a Parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import com.nornera.mobile.kmm.core.domain.common.Sponsor

import kotlinx.parcelize.Parcelize

@Parcelize
public data class CompetitionHeader(
  val uuid: CompetitionUuid,
  val name: String,
  val imageUrl: ImageUrl,
  val sponsor: Sponsor?,
  val colors: SportsDataPageColors,
  val areaUuid: AreaUuid?
) : Parcelable {

  /**
   * Secondary constructor for generic colors; it leaves sponsor and area null.
   */
  constructor(
    uuid: CompetitionUuid,
    name: String,
    imageUrl: ImageUrl,
    colors: SportsDataPageColors.Generic
  ) : this(
    uuid = uuid,
    name = name,
    imageUrl = imageUrl,
    sponsor = null,
    colors = colors,
    areaUuid = null
  )
}
