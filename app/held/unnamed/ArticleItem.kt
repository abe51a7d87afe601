/*
 * Renders an article header in Compose. ArticleHeader picks a status line and a subtitle from the
 * item, then ArticleContent places the author and the subtitle in one row. Live articles get a
 * live badge and a subtitle built from a "last updated" string resource and the update time; other
 * articles use their own subtitle. The author takes only the width the subtitle leaves, and both
 * texts are cut to one line with an ellipsis.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.editorial.ui.R
import kotlinx.collections.immutable.persistentListOf

// Sample article with overlong texts, used to check how the header wraps.
private val previewArticle = ArticleFixtures.featuredArticle.run {
    // The fixture's author is copied with only the name replaced, so the image and other author
    // fields stay as in the fixture.
    val previewAuthor = author!!.copy(
        name = "An author with more than 50 characters An author with more than 50 characters",
    )
    // Only commonData is replaced on the article; inside it, the title, subtitle, tags and author
    // are overridden with the long values.
    copy(
        commonData = commonData.copy(
            title = "A title that is really long and should never be shortened, because if we elipsize it then where can the user see the full article headline?",
            subtitle = "A date that does not fit on a single line yadi yada yadaydaydyadyad",
            tags = persistentListOf(ArticleFixtures.matchTag, ArticleFixtures.competitionTag),
            author = previewAuthor,
        ),
    )
}

@Composable
fun ArticleContent(
    author: Author?,
    subtitle: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an author the row holds only the subtitle, pushed to the right edge by
        // Arrangement.End.
        if (author != null) {
            // weight(1f) gives the author the width left after the subtitle is measured, so a long
            // name is ellipsized and the subtitle keeps its full width.
            AuthorRow(
                author = author,
                modifier = Modifier.wrapContentHeight().weight(1f),
            )
        }
        // A blank subtitle such as "  " is skipped, so no empty text takes space in the row.
        if (subtitle.isNotBlank()) {
            StyledText(subtitle)
        }
    }
}

@Composable
fun StyledText(text: String) {
    TextSurface.TextCompose(
        text = text,
        style = scaledTextStyle(AppTheme.typography.date),
        color = AppTheme.colors.textSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
fun AuthorRow(
    author: Author,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.then(Modifier.padding(vertical = 2.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The profile drawable is the placeholder for the 16dp avatar image.
        ImageFromResource(
            imageUrl = author.image,
            modifier = Modifier.size(16.dp),
            style = ImageStyle.Default,
            placeholder = rememberImagePlaceholder(ImageSource.Drawable(R.drawable.ic_profile), 8.dp),
            contentDescription = stringResource(R.string.component_accessibility_authorImage),
        )
        Spacer(modifier = Modifier.width(5.dp))
        TextSurface.TextCompose(
            text = author.name,
            style = scaledTextStyle(AppTheme.typography.author),
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
fun ArticleHeader(item: ArticleItem, modifier: Modifier = Modifier) {
    val isLiveBlog = item is ArticleItem.LiveArticle
    // The type check smart-casts item so lastUpdateTime is reachable; the label and the time are
    // joined with a single space.
    val subtitle = if (item is ArticleItem.LiveArticle) {
        "${stringResource(R.string.page_liveblog_lastUpdated)} ${item.lastUpdateTime}"
    } else {
        item.subtitle
    }
    val author = item.author
    Column(modifier = modifier) {
        StatusText(
            isLiveBlog = isLiveBlog,
            category = item.category,
        )
        Spacer(modifier = Modifier.height(12.dp))
        ArticleContent(
            author = author,
            subtitle = subtitle,
        )
    }
}

@Composable
fun StatusText(
    isLiveBlog: Boolean,
    category: String,
) {
    val textTypography = AppTheme.typography.category
    if (isLiveBlog) {
        // Int.MAX_VALUE lets a live category wrap over any number of lines, while a non-live
        // category uses the text's default line settings.
        LiveBadge(category, maxLines = Int.MAX_VALUE, style = textTypography)
    } else {
        TextSurface.TextCompose(
            text = category,
            style = textTypography,
        )
    }
}
