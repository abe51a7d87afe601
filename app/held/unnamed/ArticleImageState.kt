/*
 * Holds Compose-observable state for an article image item. Each constructor value seeds a
 * mutableStateOf property, so composables reading it recompose on change. Most setters are
 * private, so only this class can replace those values. Values derived from imageUri are computed
 * once, at construction.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

class ArticleImageState(
    title: StableList<SportsDataTeam>,
    description: String,
    imageUrl: ImageUrl,
    previewDescription: ValueProvider5,
    onImageTapped: () -> Unit,
    internal val imageUri: ArticleSource,
    internal val connectionState: ConnectionStatus,
    internal val tracker: AnalyticsKeys
) {

    var title: StableList<SportsDataTeam> by mutableStateOf(title)
        private set

    /**
     * Unlike the other state properties, this one is publicly settable, and it starts as null.
     */
    var selection: Any? by mutableStateOf(null)

    var teaser by mutableStateOf(description)
        private set

    var imageUrl: ImageUrl by mutableStateOf(imageUrl)
        private set

    private var previewDescription: ValueProvider5 by mutableStateOf(previewDescription)

    var onImageTapped: () -> Unit by mutableStateOf(onImageTapped)
        private set

    /**
     * Null unless imageUri is ArticleSource.TeamPage. The same applies to caption below.
     */
    val imageSize = (imageUri as? ArticleSource.TeamPage)?.team

    val caption = (imageUri as? ArticleSource.TeamPage)?.caption

    /**
     * True only when imageUri is ArticleSource.Filtered with the Teams filter. It is computed
     * once, and imageUri is a val, so only this class can change it later.
     */
    var teamFlag by mutableStateOf(imageUri is ArticleSource.Filtered && (imageUri as? ArticleSource.Filtered)?.filter == MatchListFilter.Teams)
        private set

}
