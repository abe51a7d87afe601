/*
 * Builds a small comments summary from an article's common data and draws a tappable comments
 * button from that summary. The button hands the same ArticlePagerInfo back to its caller when
 * tapped, so the caller gets the thread and headline without looking up the article again.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.R

/** The article's entry in the pager's comments data (ArticlePagerInfo). */
fun ArticleContent.pagerInfo(): ArticlePagerInfo {
    // Each branch reads the same _commonData from a different subtype, so adding an ArticleContent
    // subtype means adding a branch here.
    val data = when (this) {
        is ArticleContent.StandardArticle -> _commonData
        is ArticleContent.SlideList -> _commonData
        is ArticleContent.LiveArticle -> _commonData
    }
    return ArticlePagerInfo(data.articleId, data.commentsThreadId, data.title, data.url, data.commentsAllowed)
}

/** The floating comments button of an article that allows comments (as the match page draws it). */
@Composable
fun ArticleCommentsButton(modifier: Modifier, info: ArticlePagerInfo, onClick: (ArticlePagerInfo) -> Unit) {
    // Nothing is drawn when comments are off or the thread id is empty or only whitespace, so
    // onClick never receives an info without a thread.
    if (!info.commentsAllowed || info.threadId.isBlank()) return
    // Order matters: the 16dp bottom padding comes before clip, size, background and clickable, so
    // the gap stays outside the tinted 48×64dp area and outside the tap target. Only the
    // start-side corners are rounded.
    Box(
        modifier = modifier
            .padding(bottom = 16.dp)
            .clip(RoundedCornerShape(4.dp, 0.dp, 0.dp, 4.dp))
            .size(48.dp, 64.dp)
            .background(AppTheme.colors.surfaceVariant)
            .clickable { onClick(info) },
        contentAlignment = Alignment.Center,
    ) {
        DrawableIcon(
            R.drawable.ic_comments,
            IconSize.Fixed(24.dp, 24.dp),
            AppTheme.colors.iconPrimary,
            contentDescription = stringResource(R.string.page_match_tabs_comments),
        )
    }
}
