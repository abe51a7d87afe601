/*
 * Draws a comments section in Compose. commentsSection turns off overscroll and then picks one of
 * two branches: an empty-state message, or a lazy list of comment threads. On the list path, the
 * section's eight callbacks are packed into one TopLevelCommentActions. commentItems unpacks them
 * again into a CommentActions.TopLevelComment for each row. Each CommentThreadItem gets only the
 * comment and its reply count. emptyCommentsMessage picks one of two string resources and places
 * the text in a full-size column.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.commenting.ui.R
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.material.Text
import kotlinx.collections.immutable.ImmutableList

/**
 * Rows are composed only as they scroll into view. Every row gets a new CommentActions object
 * built from the same shared callbacks. The replies themselves are not passed on, only
 * item.replies.size.
 */
@Composable
internal fun commentItems(
    items: ImmutableList<CommentWithReplies>,
    actions: TopLevelCommentActions,
) {
    // rememberLazyListState keeps the scroll position when this function recomposes.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyListState(),
    ) {
        // A stable item key keeps each row's state tied to its comment when the list changes.
        items(items, key = CommentItemKey) { item ->
            CommentThreadItem(
                item.comment,
                CommentActions.TopLevelComment(
                    _onDotsClick = actions.onDotsClick,
                    _onReportClick = actions.onReportCommentClick,
                    _onBlockClick = actions.onBlockUserClick,
                    _onUnblockClick = actions.onUnblockUserClick,
                    onLikeClick = actions.onCommentLiked,
                    onDislikeClick = actions.onCommentDisliked,
                    onReplyClick = actions.onReplyClick,
                    onSeeRepliesClick = actions.onSeeReplies,
                ),
                item.replies.size,
            )
        }
    }
}

/**
 * The column fills the space it is given, with 16dp padding on each side, and centers the text
 * horizontally.
 */
@Composable
fun emptyCommentsMessage(isFirstMessage: Boolean) {
    // True gives the be-the-first prompt and false the load-failure alert.
    val message =
        if (isFirstMessage) {
            stringResource(
                R.string.component_comments_beTheFirstOneToComment,
            )
        } else {
            stringResource(
                R.string.component_comments_alert_failedToLoadComments,
            )
        }
    // The weighted spacer pushes the message down; the bottom spacer takes 40% of the height.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Non-weighted children are measured first, and this weighted spacer takes what is left.
        // For a 1000 px column with 20 px of text, the bottom spacer takes 400 and this one takes
        // 580. The text therefore sits about 60% of the way down.
        Spacer(Modifier.weight(1f))
        // The style and color come from composition locals, so they follow whatever values those
        // locals provide above this call.
        Text(
            text = message,
            style = LocalTextStyles.current.footnote,
            color = LocalColorScheme.current.onSurface,
        )
        Spacer(Modifier.fillMaxHeight(0.4f))
    }
}

/**
 * The opt-in is needed because LocalOverscrollConfiguration is an experimental foundation API.
 */
@Suppress("LongParameterList")
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun commentsSection(
    items: ImmutableList<CommentWithReplies>,
    isFetchingComments: Boolean,
    isShowingLoader: Boolean,
    shouldDisplayEmptyMessage: Boolean,
    onDotsClick: () -> Boolean,
    onReportClick: (id: String, tag: String) -> Unit,
    onBlockClick: (id: String) -> Unit,
    onUnblockClick: (id: String) -> Unit,
    onCommentLiked: (id: String, comment: CommentModel) -> Unit,
    onCommentDisliked: (id: String, comment: CommentModel) -> Unit,
    onReplyClick: (id: String) -> Unit,
    onSeeReplies: (id: String) -> Unit,
) {
    // Clears LocalOverscrollConfiguration for everything rendered below.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // When items is empty but shouldDisplayEmptyMessage is false, control falls to the else
        // branch, which composes an empty LazyColumn.
        when {
            // Empty list: show the message, unless the loader is shown instead
            items.isEmpty() && (shouldDisplayEmptyMessage) -> {
                // While the loader is shown, this branch draws nothing. The loader itself is not
                // drawn in this function.
                if (!isShowingLoader) {
                    // isFetchingComments decides which message is shown, so true shows the
                    // be-the-first prompt.
                    emptyCommentsMessage(isFetchingComments)
                }
            }

            // Otherwise, show the list with comments
            else -> {
                // A new TopLevelCommentActions is created each time this branch recomposes.
                commentItems(
                    items = items,
                    actions =
                        TopLevelCommentActions(
                            onDotsClick = onDotsClick,
                            onReportCommentClick = onReportClick,
                            onBlockUserClick = onBlockClick,
                            onUnblockUserClick = onUnblockClick,
                            onCommentLiked = onCommentLiked,
                            onCommentDisliked = onCommentDisliked,
                            onReplyClick = onReplyClick,
                            onSeeReplies = onSeeReplies,
                        ),
                )
            }
        }
    }
}
