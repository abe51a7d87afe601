/*
 * Renders one comment as a tile. PageTile observes what the injected ConversationCreator produces
 * for the comment and hands the latest model to PageContent. PageContent picks the background and
 * footer from the concrete CommentActions type. Top-level comments get a reply action and an
 * optional replies button. Replies get only voting and can be highlighted. Every callback passes
 * the comment back to the actions object, which does all the handling.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import org.koin.compose.koinInject

@Composable
fun PageTile(
    comment: Comment,
    actions: CommentActions,
    highlight: Int = 0,
    viewModel: ConversationCreator = koinInject(),
) {
    // Passing the comment as the initial value means the first frame renders it unchanged before
    // anything is emitted. Each later emission recomposes the tile with the new model.
    val commentModel = viewModel.create(comment).collectAsState(initial = comment).value
    PageContent(comment = commentModel, actions = actions, highlight = highlight)
}

@Composable
fun PageContent(comment: Comment, actions: CommentActions, highlight: Int = 0) {
    // There is no else branch, so this expression relies on these two subtypes covering every
    // CommentActions. A new subtype needs a branch here and in the footer switch below.
    val backgroundColor: Color =
        when (actions) {
            is TopLevelCommentActions -> ThemeColors.colors.surfaceColor
            is ReplyCommentActions ->
                if (actions.isHighlighted) ThemeColors.colors.highlightColor else ThemeColors.colors.surfaceColor
        }
    Box(
        modifier =
            Modifier.background(backgroundColor)
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
    ) {
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            val imageUrl = ImageUrl(comment.sender.photoUrl)
            val name = comment.sender.name
            val text = comment.commentText
            val isModerator = comment.isModerator
            // Keyed on both actions and comment, each lambda keeps its identity across
            // recompositions. It is rebuilt only when one of the two changes, so the header gets
            // the same callback instances meanwhile.
            val onDotsClick = remember(actions, comment) { { actions.onDotsClick(comment) } }
            val onReportClick = remember(comment, actions) { { actions.onReportClick(comment) } }
            val onBlockClick = remember(actions, comment) { { actions.onBlockClick(comment) } }

            CommentHeader(
                imageUrl = imageUrl,
                name = name,
                publishedTime = comment.publishedTime,
                isModerator = isModerator,
                canInteract = actions.canInteract,
                onDotsClick = onDotsClick,
                onReportClick = onReportClick,
                onBlockClick = onBlockClick,
            )
            SpacerBox(Modifier.height(10.dp))
            // The body gets the same colour as the box, so a highlighted reply tints its text area
            // too.
            CommentBody(text = text, color = backgroundColor)

            when (actions) {
                is TopLevelCommentActions -> {
                    val likeCount = comment.posVotes
                    val replyCount = comment.negVotes
                    CommentFooter(
                        isTopLevel = true,
                        likeCount = likeCount,
                        replyCount = replyCount,
                        voteState = comment.voteState,
                        onLikeClick = { selected -> actions.onLikeClick(comment, selected) },
                        onDislikeClick = { selected -> actions.onDislikeClick(comment, selected) },
                        onReplyClick = { actions.onReplyClick(comment) },
                    )
                    // highlight is also the number shown on the button. The default of zero, or
                    // any negative value, hides the replies button.
                    if (highlight > 0) {
                        ReplyCountButton(count = highlight, onClick = { actions.onSeeRepliesClick(comment) })
                    }
                }
                is ReplyCommentActions -> {
                    // Replies get the same vote callbacks, but no reply handler is passed and no
                    // replies button is shown.
                    CommentFooter(
                        isTopLevel = false,
                        likeCount = comment.posVotes,
                        replyCount = comment.negVotes,
                        voteState = comment.voteState,
                        onLikeClick = { selected -> actions.onLikeClick(comment, selected) },
                        onDislikeClick = { selected -> actions.onDislikeClick(comment, selected) },
                    )
                }
            }
        }
    }
}
