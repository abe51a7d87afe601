/*
 * Binds one comment into a list row: the moderation status bar, author name, avatar, online dot
 * and role badge, the post time, the vote, share and reply controls, an optional label, the
 * replies section and a timed background highlight for new blitz comments. bindComment drives the
 * whole pass and calls bindModerationBar first and setVoteCountText for each count. Styling is
 * read fresh on every bind from the provider lambdas in ViewHolderArguments. User actions leave
 * through onItemAction as CommentsAction values. highlightState links one bind's highlight
 * animation to the next bind, so a recycled holder can stop an earlier highlight.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.alpha
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import landaZo.common.options.ConversationOptions
import landaZo.common.options.customizations.CommentActionsButtonsColor
import landaZo.common.options.customizations.CommentActionsButtonsFont
import landaZo.common.options.theme.LandaZoTheme
import landaZo.core.R
import landaZo.core.data.remote.model.config.ShareButtonStyle
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.LikeState
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.TranslationTextOverrides
import landaZo.core.domain.model.config.VoteType
import landaZo.core.domain.model.config.VotesPosition
import landaZo.core.view.CommentLabel

/**
 * Subclasses supply the concrete bindings and views below; bindComment is open, so they can extend
 * the bind while this class keeps the shared behaviour.
 */
internal abstract class CommentViewHolder(
    itemView: View,
    arguments: CommentViewHolder.ViewHolderArguments
) : ReplyViewHolder<CommentViewHolder.ViewHolderArguments>(itemView, arguments) {

    companion object {
        const val NO_VALUE = 0
    }

    abstract val rootBinding: ViewMoreRepliesBinding
    abstract val replyRootView: View
    abstract val separatorView: View
    abstract val commentBinding: UserInfoBinding
    abstract val votesBinding: FooterInfoBinding
    abstract val moderationBinding: StatusBinding
    abstract val appealBinding: AppealLayoutBinding
    abstract val commentLabel: CommentLabel
    /**
     * Read once when the holder is built, not on each bind; it decides which variant of each
     * customized vote color getColor returns.
     */
    val isDarkMode = arguments.conversationOptions.theme.isDarkModeEnabled(context)
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds the state object of the blitz highlight started by the latest bind, or null when none
     * is running; the animator listener and delayed runnable keep a reference to the same object.
     */
    var highlightState: HighlightState? = null

    open fun bindComment(args: BindArguments) {
        val commentVM = args.commentVM
        val comment = commentVM.comment
        // A brand color passed in the bind arguments takes precedence over the holder's own
        // brandColor for every tint in this bind.
        val brandColor = args.brandColor ?: this.brandColor

        // Runs before the rest of the bind; it shows or hides the moderation bar and the appeal
        // layout on its own.
        bindModerationBar(comment, args.userId, brandColor)

        commentBinding.landazoCoreName.text = comment.commentUser?.displayName
        commentBinding.landazoCoreName.setOnClickListener(
            UserNameClickListener(this, comment)
        )

        commentBinding.avatar.avatarImage.setOnClickListener(
            AvatarClickListener(this, comment)
        )
        context.loadAvatar(
            avatarUrl = comment.commentUser?.imageId,
            imageView = commentBinding.avatar.avatarImage
        )
        // The dot shows when the feature is not disabled and the author is online or is the
        // signed-in user. Example: an offline author whose id equals args.userId still gets the
        // dot.
        commentBinding.avatar.avatarOnlineIndicator.visibility = (
            !fields.disableOnlineDotProvider() &&
                (comment.commentUser?.online == true || args.userId == comment.commentUser?.id)
            ).asVisibility()

        comment.commentUser?.let { commentUser ->
            val translationTextOverrides = fields.translationTextOverridesProvider()?.let {
                // Per-role text from the overrides map is tried first. The order means an admin
                // who is also a journalist gets the admin entry.
                when {
                    commentUser.isAdmin -> it[TranslationTextOverrides.USER_BADGES_ADMIN]
                    commentUser.isJournalist -> it[TranslationTextOverrides.USER_BADGES_JOURNALIST]
                    commentUser.isModerator -> it[TranslationTextOverrides.USER_BADGES_MODERATOR]
                    commentUser.isCommunityModerator -> it[TranslationTextOverrides.USER_BADGES_COMMUNITY_MODERATOR]
                    else -> null
                }
            }
            // Without an override, the fallback uses built-in strings for admin, journalist and
            // community moderator only; other users get null and therefore no badge.
            val userBadge = translationTextOverrides ?: when {
                commentUser.isAdmin -> context.getString(R.string.landazo_core_admin)
                commentUser.isJournalist -> context.getString(R.string.landazo_core_journalist)
                commentUser.isCommunityModerator -> context.getString(R.string.landazo_core_user_label_community_moderator)
                else -> null
            }

            with(commentBinding.landazoCoreTag) {
                setTextColor(brandColor)
                text = userBadge
                // Both null and an empty override string hide the badge.
                visibility = userBadge.isNullOrEmpty().not().asVisibility()
            }

            with(commentBinding.landazoCoreTagCard) {
                strokeColor = brandColor
                // The card copies the tag's visibility, so it has to come after the tag is set
                // above.
                visibility = (commentBinding.landazoCoreTag.visibility == View.VISIBLE).asVisibility()
            }
        }

        // writtenAt is multiplied by 1000 before formatting, so seconds become milliseconds; for
        // example 12.5 becomes 12500.
        commentBinding.landazoCoreCreatedTime.text = timeFormatter.format((comment.writtenAt * 1000).toLong())

        commentBinding.landazoCoreMoreComments.setOnClickListener(
            MoreCommentsClickListener(this, comment)
        )

        val commentStyle = fields.commentStyleProvider()
        val votesPosition = commentStyle.votesPosition

        when (votesPosition) {
            // For END_BOTTOM the votes layout is detached and appended again, which puts it last
            // among the row's children; removeView must come first, because addView throws for a
            // child that already has a parent.
            VotesPosition.END_BOTTOM -> {
                // Moves the votes to the end of the actions row
                votesBinding.root.removeView(votesBinding.landazoCoreVotesLayout)
                votesBinding.root.addView(votesBinding.landazoCoreVotesLayout)
                votesBinding.landazoCoreShareDot.visibility = View.GONE
                votesBinding.landazoCoreVotesEndStyleDivider.visibility = View.VISIBLE
            }
            else -> Unit
        }

        val commentStyle_ = fields.commentStyleProvider()

        val rank = comment.rank

        // Used for unselected vote icons and for count text whenever the customized theme gives no
        // color.
        val defaultVoteColor = context.getThemeColor(
            R.attr.landazo_core_color_l5_d3,
            R.color.landazo_core_g2
        )
        val customizedTheme = args.customizedTheme
        val voteUpSelectedColor = customizedTheme?.voteUpSelectedColor?.getColor(isDarkMode)
        val voteUpUnselectedColor = customizedTheme?.voteUpUnselectedColor?.getColor(isDarkMode)
        val voteDownSelectedColor = customizedTheme?.voteDownSelectedColor?.getColor(isDarkMode)
        val voteDownUnselectedColor = customizedTheme?.voteDownUnselectedColor?.getColor(isDarkMode)

        // LIKE and UP_DOWN set both icons; HEART and RECOMMEND set only the like icon.
        when (commentStyle_.voteType) {
            VoteType.LIKE -> {
                votesBinding.landazoCoreCbLike.setIcon(R.drawable.landazo_core_ic_vote_like)
                votesBinding.landazoCoreCbDislike.setIcon(R.drawable.landazo_core_ic_vote_dislike)
            }
            VoteType.UP_DOWN -> {
                votesBinding.landazoCoreCbLike.setIcon(R.drawable.landazo_core_ic_vote_up)
                votesBinding.landazoCoreCbDislike.setIcon(R.drawable.landazo_core_ic_vote_down)
            }
            VoteType.HEART -> votesBinding.landazoCoreCbLike.setIcon(R.drawable.landazo_core_ic_vote_heart)
            VoteType.RECOMMEND -> votesBinding.landazoCoreCbLike.setIcon(R.drawable.landazo_core_ic_vote_recommend)
            else -> Unit
        }

        with(votesBinding.landazoCoreCbLike) {
            // Selected icons fall back to the brand color and unselected icons to the default
            // gray. The count text on the next line falls back to the default color, not to the
            // brand color.
            setColors(voteUpSelectedColor ?: brandColor, voteUpUnselectedColor ?: defaultVoteColor)
        }
        votesBinding.landazoCoreLikesCount.setTextColor(voteUpSelectedColor ?: defaultVoteColor)

        with(votesBinding.landazoCoreCbDislike) {
            setColors(voteDownSelectedColor ?: brandColor, voteDownUnselectedColor ?: defaultVoteColor)
        }
        votesBinding.landazoCoreDislikesCount.setTextColor(voteDownSelectedColor ?: defaultVoteColor)

        // The listener is detached before isChecked is set for this comment, so restoring the
        // saved vote does not fire a callback from this bind or an earlier one.
        votesBinding.landazoCoreCbLike.setOnCheckedChangeListener(null)
        val hideLikeCount = commentStyle_.showReplyCount
        if (hideLikeCount) {
            votesBinding.landazoCoreCbLike.visibility = View.GONE
        } else {
            // Checked only when the current user's stored rank equals the LIKE state value. A null
            // rank leaves it unchecked.
            votesBinding.landazoCoreCbLike.isChecked = rank?.rankedByCurrentUser == LikeState.LIKE.state
            votesBinding.landazoCoreCbLike.setOnCheckedChangeListener(
                RankVoteCallback(this, votesBinding.landazoCoreCbLike, comment, rank)
            )
            votesBinding.landazoCoreCbLike.visibility = View.VISIBLE
        }
        // A missing rank counts as zero votes; setVoteCountText then hides the count unless the
        // vote type is RECOMMEND.
        setVoteCountText(rank?.ranksUp ?: 0, votesBinding.landazoCoreLikesCount, hideLikeCount)

        votesBinding.landazoCoreCbDislike.setOnCheckedChangeListener(null)
        val hideDislikeCount = commentStyle_.showVoteCount
        if (hideDislikeCount) {
            votesBinding.landazoCoreCbDislike.visibility = View.GONE
        } else {
            // Same handling as the like box above, compared against the DISLIKE state value.
            votesBinding.landazoCoreCbDislike.isChecked = rank?.rankedByCurrentUser == LikeState.DISLIKE.state
            votesBinding.landazoCoreCbDislike.setOnCheckedChangeListener(
                DislikeRankVoteCallback(this, votesBinding.landazoCoreCbDislike, comment, rank)
            )
            votesBinding.landazoCoreCbDislike.visibility = View.VISIBLE
        }
        setVoteCountText(rank?.ranksDown ?: 0, votesBinding.landazoCoreDislikesCount, hideDislikeCount)

        // Font and color for the share action follow the comment style's action-button settings;
        // the reply button repeats the same choice further down.
        val fontFamily = when (commentStyle.commentActionButtonsFont) {
            CommentActionsButtonsFont.DEFAULT -> R.font.landazo_core_open_sans_font_family
            CommentActionsButtonsFont.SEMI_BOLD -> R.font.landazo_core_open_sans_semi_bold
        }
        val fontColor = when (commentStyle.commentActionButtonsColor) {
            CommentActionsButtonsColor.DEFAULT ->
                context.getThemeColor(
                    R.attr.landazo_core_color_l5_d3,
                    R.color.landazo_core_g2
                )
            CommentActionsButtonsColor.BRAND_COLOR -> brandColor
        }
        with(votesBinding.landazoCoreShareText) {
            // The text shows only for the TEXT style and the icon only for the ICON style; any
            // other style hides both.
            visibility = (commentStyle.shareButtonStyle == ShareButtonStyle.TEXT).asVisibility()
            setTextColor(fontColor)
        }
        with(votesBinding.landazoCoreShareIcon) {
            visibility = (commentStyle.shareButtonStyle == ShareButtonStyle.ICON).asVisibility()
            setColorFilter(fontColor)
            // The tint's alpha channel is also applied as view alpha; for example a color with
            // alpha 128 gives 128/255, about 0.5.
            alpha = fontColor.alpha.toFloat() / 255
        }

        // getFont can return null, in which case the platform default typeface is used.
        val textAndIconFontFamily = ResourcesCompat.getFont(votesBinding.landazoCoreShareText.context, fontFamily) ?: Typeface.DEFAULT
        with(votesBinding.landazoCoreShareText) {
            typeface = textAndIconFontFamily
        }

        votesBinding.landazoCoreShareLayout.setOnClickListener(
            CommentActionClickListener(this, comment, CommentsActionType.SHARE)
        )

        val replyFontFamily = when (commentStyle.commentActionButtonsFont) {
            CommentActionsButtonsFont.DEFAULT -> R.font.landazo_core_open_sans_font_family
            CommentActionsButtonsFont.SEMI_BOLD -> R.font.landazo_core_open_sans_semi_bold
        }
        val replyFontColor = when (commentStyle.commentActionButtonsColor) {
            CommentActionsButtonsColor.DEFAULT -> context.getThemeColor(
                R.attr.landazo_core_color_l5_d3,
                R.color.landazo_core_g2
            )
            CommentActionsButtonsColor.BRAND_COLOR -> brandColor
        }
        votesBinding.landazoCoreButtonReply.setTextColor(replyFontColor)
        val buttonReplyFontFamily = ResourcesCompat.getFont(votesBinding.landazoCoreButtonReply.context, replyFontFamily) ?: Typeface.DEFAULT

        with(votesBinding.landazoCoreButtonReply) {
            typeface = buttonReplyFontFamily
            // Hidden in pre-conversation mode. This reads the flag fixed in ViewHolderArguments,
            // not the per-bind args.isPreConversation.
            visibility = (!fields.isPreConversation).asVisibility()
        }
        // The dot follows the reply button's visibility, so it must be set after the button.
        votesBinding.landazoCoreReplyDot.visibility =
            (votesBinding.landazoCoreButtonReply.visibility == View.VISIBLE).asVisibility()
        votesBinding.landazoCoreButtonReply.setOnClickListener(
            CommentActionClickListener(this, comment, CommentsActionType.REPLY)
        )

        bindReplyLines(comment)

        // A comment without labels, or labels for which the provider returns null, leaves
        // labelConfig null.
        val labelConfig = comment.labels?.let { fields.commentLabelConfigProvider(it) }
        if (labelConfig != null) {
            val labelData = CommentLabel.Params(
                labelConfig.colorInt,
                labelConfig.id,
                labelConfig.text,
                labelConfig.imageUrlString
            )
            val label = commentLabel
            // New params are applied while keeping the label's current style.
            label.applyParams(labelData, label.style)
        }
        // Visibility is set on every bind, so a recycled row that showed a label hides it when the
        // new comment has none.
        commentLabel.visibility = (labelConfig != null).asVisibility()

        // Built fresh on every bind over the replies root and not stored; its two callbacks report
        // SHOW_MORE_REPLIES and HIDE_REPLIES for this comment through onItemAction.
        CommentRepliesViewHolder(
            rootBinding.root,
            comment,
            args.isPreConversation,
            brandColor,
            {
                onItemAction(
                    CommentsAction(
                        commentsActionType = CommentsActionType.SHOW_MORE_REPLIES,
                        comment = comment
                    )
                )
            },
            {
                onItemAction(
                    CommentsAction(
                        commentsActionType = CommentsActionType.HIDE_REPLIES,
                        comment = comment
                    )
                )
            },
            true
        )

        // The highlight runs only for new blitz comments outside pre-conversation mode; every
        // other bind takes the reset branch below.
        if (!args.isPreConversation && comment.isNewBlitzComment) {
            val blitzColor = brandColor.setAlpha(50)
            // The new state goes into the field so that a later bind of this holder can switch it
            // off.
            val hs = HighlightState().also { this.highlightState = it }
            val onAnimationStart = BlitzHighlightStartAction(this, comment)
            val onAnimationFinished = BlitzHighlightFinishAction(comment)
            hs.highlighted = false

            // A background that is not a plain ColorDrawable, or no background at all, makes the
            // fade start from transparent.
            val currentBg = (itemView.background as? ColorDrawable)?.color ?: Color.TRANSPARENT

            // Fades the background to the brand color, then restores it after a delay
            ObjectAnimator.ofObject(itemView, "backgroundColor", ArgbEvaluator(), currentBg, blitzColor).apply {
                // The fade to the highlight color takes 750 ms. The finish runnable below is
                // posted 2000 ms after this point, so the color holds for about 1250 ms before
                // that runnable runs.
                duration = 750
                addUpdateListener(HighlightUpdateListener(hs, onAnimationStart, itemView))
                start()
            }
            Handler(Looper.getMainLooper()).postDelayed(
                HighlightFinishRunnable(itemView, blitzColor, hs, onAnimationFinished),
                2000
            )
        } else {
            // Clearing the flag on the previous state reaches the listener and runnable that still
            // hold it, and the field is then dropped.
            highlightState?.highlighted = false
            highlightState = null
        }

        itemView.setOnLongClickListener(
            CommentLongClickListener(this, comment)
        )
    }

    private fun bindModerationBar(comment: Comment, userId: String?, brandColor: Int) {
        // Passes the more-comments view as the sender together with the comment.
        val onModerationClick = {
            onItemAction(
                CommentsAction(
                    commentsActionType = CommentsActionType.CALL_MODERATION_MENU,
                    comment = comment,
                    sender = commentBinding.landazoCoreMoreComments
                )
            )
        }

        val onShowRejectedInfoClick = {
            onItemAction(
                CommentsAction(
                    commentsActionType = CommentsActionType.SHOW_REJECTED_INFO,
                    comment = comment
                )
            )
        }

        val onShowPendingInfoClick = {
            onItemAction(
                CommentsAction(
                    commentsActionType = CommentsActionType.SHOW_PENDING_INFO,
                    comment = comment
                )
            )
        }

        val moderationStatusResId: Int
        val moderationStatusIconResId: Int
        val clickAction: () -> Unit
        when {
            // Only the comment's owner sees a moderation status; for anyone else both resource ids
            // stay 0 and the bar is hidden.
            comment.isCommentOwner(userId) -> {
                with(comment) {
                    when {
                        status == CommentStatus.BLOCKED -> {
                            // An appealed blocked comment shows the already-appealed text with the
                            // speaker icon; a blocked comment that has not been appealed shows the
                            // rejected text with the blocked icon.
                            if (hasAppealed) {
                                moderationStatusIconResId = R.drawable.landazo_core_ic_speaker
                                moderationStatusResId = R.string.landazo_core_appeal_status_already_appealed
                            } else {
                                moderationStatusIconResId = R.drawable.landazo_core_ic_blocked
                                moderationStatusResId = R.string.landazo_core_status_comment_rejected
                            }
                            clickAction = onShowRejectedInfoClick
                        }
                        status == CommentStatus.REJECT -> {
                            if (hasAppealed) {
                                moderationStatusIconResId = R.drawable.landazo_core_ic_speaker
                                moderationStatusResId = R.string.landazo_core_appeal_status_rejected
                            } else {
                                moderationStatusIconResId = R.drawable.landazo_core_ic_rejected
                                moderationStatusResId = R.string.landazo_core_status_comment_rejected
                            }
                            clickAction = onShowRejectedInfoClick
                        }
                        (status == CommentStatus.PENDING || status == CommentStatus.REQUIRE_APPROVAL) &&
                            published.not() -> {
                            moderationStatusIconResId = R.drawable.landazo_core_ic_pending
                            moderationStatusResId = if (strictMode) {
                                R.string.landazo_core_status_comment_pending_strict
                            } else {
                                R.string.landazo_core_status_comment_pending
                            }
                            clickAction = onShowPendingInfoClick
                        }
                        else -> {
                            // Zero serves as "no status" and leads to the hide branch at the end.
                            moderationStatusIconResId = 0
                            moderationStatusResId = 0
                            clickAction = {}
                        }
                    }
                }
            }
            else -> {
                moderationStatusIconResId = 0
                moderationStatusResId = 0
                clickAction = {}
            }
        }

        // Example: an owner's REJECT comment with hasAppealed true gets the speaker icon and the
        // appeal-rejected text, and because it cannot be appealed again, no learn-more link.
        if (moderationStatusResId != 0) {
            val canBeAppealed = comment.hasAppealed.not()

            with(moderationBinding.root) {
                visibility = View.VISIBLE
            }
            if (moderationStatusIconResId != 0) {
                moderationBinding.landazoCoreModerationStatusIcon.run {
                    setImageResource(moderationStatusIconResId)
                    visibility = View.VISIBLE
                }
            } else {
                moderationBinding.landazoCoreModerationStatusIcon.visibility = View.GONE
            }
            val statusMessageView = moderationBinding.landazoCoreModerationStatusMessage
            val status = statusMessageView.context.getString(moderationStatusResId)
            // The trailing space keeps the status text and the appended link text apart.
            val message = status + " "
            val learnMore = statusMessageView.context.getString(R.string.landazo_core_clarity_learn_more)
            if (canBeAppealed) {
                statusMessageView.text = message + learnMore
                // Only the learn-more substring becomes a link, tinted with the brand color and
                // running the click action chosen above.
                statusMessageView.setClickableLinks(
                    arrayOf(learnMore to ClickAction(clickAction)),
                    brandColor,
                    true
                )
            } else {
                statusMessageView.text = message
            }
            // The appeal layout shows whenever the moderation bar shows; a tap sends
            // CALL_MODERATION_MENU.
            with(appealBinding.root) {
                visibility = View.VISIBLE
                setOnClickListener(
                    ButtonClickListener(
                        listener = onModerationClick
                    )
                )
            }
        } else {
            with(moderationBinding.root) {
                visibility = View.GONE
            }
            with(appealBinding.root) {
                visibility = View.GONE
            }
        }
    }

    /**
     * With hideValues the view is hidden and its text is left as it was.
     */
    fun setVoteCountText(votes: Int, view: TextView, hideValues: Boolean) {
        if (hideValues) {
            view.visibility = View.GONE
            return
        }
        val commentStyle = fields.commentStyleProvider()
        // formatCount is used for the count even though the formatter is otherwise used for times.
        val formattedVotes = timeFormatter.formatCount(votes)

        // Zero and negative counts are treated the same way. RECOMMEND still shows its label with
        // no number, and other vote types hide the count.
        if (votes <= 0) {
            if (commentStyle.voteType == VoteType.RECOMMEND) {
                view.visibility = View.VISIBLE
                view.text = context.getString(R.string.landazo_core_recommend_vote)
            } else {
                view.visibility = View.GONE
            }
        } else {
            view.visibility = View.VISIBLE
            // For RECOMMEND a positive count is combined with the label through a format string;
            // for example 3 votes fills that string with the label and the formatted 3. Other vote
            // types show only the formatted number.
            if (commentStyle.voteType == VoteType.RECOMMEND) {
                view.text = context.getString(
                    R.string.landazo_core_recommend_vote_rank,
                    context.getString(R.string.landazo_core_recommend_vote),
                    formattedVotes
                )
            } else {
                view.text = formattedVotes
            }
        }
    }

    /**
     * brandColor and customizedTheme are nullable: a null brand color falls back to the holder's
     * own, and a null theme leaves every vote color on its default.
     */
    data class BindArguments(
        val userId: String?,
        val commentVM: CommentItem,
        val position: Int,
        val isPreConversation: Boolean,
        val brandColor: Int?,
        val shouldShowBottomSeparatorOfLastComment: Boolean,
        val customizedTheme: LandaZoTheme?
    )

    /**
     * Most arguments are lambdas kept as providers and called on each bind, so style, overrides
     * and label config are read when a row is bound rather than when the holder is created.
     */
    class ViewHolderArguments(
        conversationOptions: ConversationOptions,
        onItemActionListener: (CommentsAction) -> Unit,
        getList: () -> List<Any>,
        isPreConversation: Boolean,
        getCommentLabelConfig: (CommentLabels) -> CommentLabelConfig?,
        getDisableOnlineDotIndicator: () -> Boolean,
        getTranslationTextOverrides: () -> Map<TranslationTextOverrides, String>?,
        getCommentStyle: () -> CommentBarConfig,
        getItemCount: () -> Int,
        commentIndex: Int?
    ) : ReplyViewHolder.ReplyFields(conversationOptions, onItemActionListener) {

        /**
         * Fixed for the holder's lifetime; it decides the reply button's visibility, while the
         * highlight and the replies section use the per-bind BindArguments flag.
         */
        val isPreConversation = isPreConversation
        val commentLabelConfigProvider = getCommentLabelConfig
        val disableOnlineDotProvider = getDisableOnlineDotIndicator
        val translationTextOverridesProvider = getTranslationTextOverrides
        /**
         * Called several times per bind, including inside setVoteCountText, so every call should
         * return the same configuration.
         */
        val commentStyleProvider = getCommentStyle
        val itemCountProvider = getItemCount
        val commentIndex = commentIndex
    }
}
