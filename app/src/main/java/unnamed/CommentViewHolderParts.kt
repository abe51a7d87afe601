package unnamed

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.graphics.ColorUtils
import java.util.concurrent.TimeUnit
import landaZo.core.R
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.LikeState
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Rank
import landaZo.core.view.rankview.VoteButton

// Pieces CommentViewHolder (and its RankVoteCallback) name that exist nowhere else.

/** VISIBLE for true, GONE for false. */
internal fun Boolean.asVisibility(): Int = if (this) View.VISIBLE else View.GONE

internal fun View.invisible() {
    visibility = View.INVISIBLE
}

/** How many of the comment's replies the list shows under it (CommentRepliesViewHolder's "view N of M" line). */
internal val Comment.repliesShownAmount: Int get() = replies.count { !it.isHide }

/** This colour with the given alpha (0..255). */
internal fun Int.setAlpha(alpha: Int): Int = ColorUtils.setAlphaComponent(this, alpha)

/** The row's time line and vote counts. */
internal val CommentViewHolder.timeFormatter: CommentTimeFormatter get() = CommentTimeFormatter(context)

internal class CommentTimeFormatter(private val context: Context) {
    private val counts = CompactNumberFormatter(context)

    fun formatCount(count: Int): String = counts.formatCount(count)

    /** How long ago [millis] was: "Just now", then minutes, hours and days ("5m", "3h", "2d"). */
    fun format(millis: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - millis)
        return when {
            seconds >= TimeUnit.DAYS.toSeconds(1) -> context.getString(R.string.landazo_core_days_ago).format(TimeUnit.SECONDS.toDays(seconds))
            seconds >= TimeUnit.HOURS.toSeconds(1) -> context.getString(R.string.landazo_core_hours_ago).format(TimeUnit.SECONDS.toHours(seconds))
            seconds >= 60 -> context.getString(R.string.landazo_core_minutes_ago).format(TimeUnit.SECONDS.toMinutes(seconds))
            else -> context.getString(R.string.landazo_core_just_now)
        }
    }
}

/** Sends [type] for [comment] with the tapped view to the holder's row action listener. */
internal open class CommentActionClickListener(
    private val holder: CommentViewHolder,
    private val comment: Comment,
    private val type: CommentsActionType,
) : View.OnClickListener {
    override fun onClick(view: View) = holder.onItemAction(CommentsAction(type, comment, sender = view))
}

internal class AvatarClickListener(holder: CommentViewHolder, comment: Comment) :
    CommentActionClickListener(holder, comment, CommentsActionType.CALL_USER_AVATAR)

internal class MoreCommentsClickListener(holder: CommentViewHolder, comment: Comment) :
    CommentActionClickListener(holder, comment, CommentsActionType.CALL_MODERATION_MENU)

internal class ButtonClickListener(private val listener: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = listener()
}

/** RankVoteCallback's twin for the dislike button: counts the dislike, unchecks like, sends RANK_DISLIKE. */
internal class DislikeRankVoteCallback(
    private val presenter: CommentViewHolder,
    private val dislikeButton: VoteButton,
    private val comment: Comment,
    private val rank: Rank?,
) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        val commentRank = comment.rank
        if (commentRank != null) {
            val likeButton = presenter.votesBinding.landazoCoreCbLike
            commentRank.ranksDown = commentRank.ranksDown + if (dislikeButton.isChecked) 1 else -1
            presenter.setVoteCountText(commentRank.ranksDown, presenter.votesBinding.landazoCoreDislikesCount, false)
            if (dislikeButton.isChecked && likeButton.isChecked) likeButton.setChecked(false)
            presenter.onItemAction(CommentsAction(CommentsActionType.RANK_DISLIKE, comment, sender = dislikeButton))
        }
        rank?.rankedByCurrentUser = if (isEnabled) LikeState.DISLIKE.state else LikeState.NONE.state
    }
}

/** Whether a new blitz comment's row is still highlighted (cleared when the holder is bound again). */
internal class HighlightState {
    var highlighted = false
}

/** On the fade's first frame the highlight starts. */
internal class HighlightUpdateListener(
    private val state: HighlightState,
    private val onStart: () -> Unit,
    private val view: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (state.highlighted || view.parent == null) return
        state.highlighted = true
        onStart()
    }
}

/** Fades the highlight back out, unless the row was bound again meanwhile. */
internal class HighlightFinishRunnable(
    private val view: View,
    private val color: Int,
    private val state: HighlightState,
    private val onFinished: () -> Unit,
) : java.lang.Runnable {
    override fun run() {
        if (!state.highlighted) return
        state.highlighted = false
        ObjectAnimator.ofObject(view, "backgroundColor", ArgbEvaluator(), color, Color.TRANSPARENT).setDuration(750).start()
        onFinished()
    }
}

/** A highlighted blitz comment counts as viewed (MarkViewedAction). */
internal typealias BlitzHighlightStartAction = MarkViewedAction

/** After its highlight a blitz comment is no longer new (ClearBlitzFlagAction). */
internal typealias BlitzHighlightFinishAction = ClearBlitzFlagAction
