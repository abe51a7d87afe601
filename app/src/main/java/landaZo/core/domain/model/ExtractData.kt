package landaZo.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The article preview of a conversation (ExtractDataRemote's shown fields), in the order the
 * mappers pass them.
 */
@Parcelize
data class ExtractData(
    val description: String,
    val height: Int,
    val thumbnailUrl: String,
    val title: String,
    val url: String,
    val width: Int,
) : Parcelable
