package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The id of an editorial content item (an article's link id), carried in an ArticleDetailPayload. */
@Parcelize
data class ContentId(val id: String) : Parcelable
