/*
 * Inflates the layout of one comment row and gathers its views into a binding whose fields never
 * change after construction. inflate walks a deeply nested chain of id lookups. It searches first
 * among the root's children, then inside the footer, preview link, status and user info
 * containers, and builds each sub-binding as soon as its views are found. The first lookup that
 * returns null ends the chain with a NullPointerException naming that id, so one call reports at
 * most one missing view. Only when every lookup succeeds are all the parts passed to the
 * constructor; getRoot then exposes the inflated ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import landaZo.core.R;
import landaZo.core.view.CommentLabel;
import landaZo.core.view.ResizableTextView;
import landaZo.core.view.rankview.VoteButton;
import landaZo.core.view.subscriberbadge.OWUserSubscriberBadge;

/**
 * View binding for one comment row; every field holds a view or sub-binding found in the inflated
 * layout, and inflate never passes null to the constructor.
 */
public final class CommentItemBinding implements ViewBinding {
    /**
     * Set from the inflated top view, cast to ConstraintLayout in inflate, so the layout's outer
     * element must be that class. getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * The first view inflate checks. When it is absent, the message names reply_leaf even if every
     * other view is also absent, because no other view is looked up before it.
     */
    @NonNull
    public final ImageView replyLeaf;
    /**
     * Produced by ReplyLinesBinding.bind on the reply lines child. Whatever that bind method
     * requires inside the child is therefore enforced during inflate, before the bottom separator
     * is looked up.
     */
    @NonNull
    public final ReplyLinesBinding replyLines;
    /**
     * Kept as a plain View with no cast, so the layout may use any view class for this separator;
     * only its presence is checked.
     */
    @NonNull
    public final View bottomSeparator;
    /**
     * Created with the DisabledViewBinding constructor directly rather than through a bind method,
     * which is why inflate checks only that this container exists.
     */
    @NonNull
    public final DisabledViewBinding disabledView;
    /**
     * Built inside inflate from the footer container plus twelve children found inside it. None of
     * those children is stored on this class directly, so callers reach them through this
     * sub-binding.
     */
    @NonNull
    public final FooterInfoBinding footerInfo;
    /**
     * CommentLabel is cast before the null check in inflate. A view of another class under the
     * label id therefore throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final CommentLabel commentLabel;
    /**
     * As with bottomSeparator, only presence is checked; this view is looked up only after the
     * whole footer has been bound.
     */
    @NonNull
    public final View topSeparator;
    /**
     * Comes from ImageContentBinding.bind, so any children it requires are checked by that method
     * rather than by inflate.
     */
    @NonNull
    public final ImageContentBinding imageContent;
    /**
     * Holds the MaterialCardView container together with the domain name, preview image and
     * preview text found inside it.
     */
    @NonNull
    public final PreviewLinkBinding previewLink;
    /**
     * Holds the LinearLayout container together with the moderation status icon and message found
     * inside it.
     */
    @NonNull
    public final StatusBinding status;
    /**
     * Both views inside this sub-binding are the same ResizableTextView object, so anything set
     * through either reference affects that one view.
     */
    @NonNull
    public final TextContentBinding textContent;
    /**
     * Holds the ConstraintLayout container, the avatar sub-binding and eight views from inside it.
     * The flow layout and guideline that inflate also requires are not kept anywhere.
     */
    @NonNull
    public final UserInfoBinding userInfo;
    /**
     * The last part looked up. ViewMoreRepliesBinding.bind runs inside the argument list of the
     * constructor call, so it is the final step before the binding exists.
     */
    @NonNull
    public final ViewMoreRepliesBinding viewMoreReplies;

    /**
     * Argument order must match the call in inflate. The two plain View parameters are the bottom
     * separator, then the top separator; swapping them still compiles but binds the wrong lines.
     */
    public CommentItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ReplyLinesBinding replyLinesBinding, @NonNull View view, @NonNull DisabledViewBinding disabledViewBinding, @NonNull FooterInfoBinding footerInfoBinding, @NonNull CommentLabel commentLabel, @NonNull View view2, @NonNull ImageContentBinding imageContentBinding, @NonNull PreviewLinkBinding previewLinkBinding, @NonNull StatusBinding statusBinding, @NonNull TextContentBinding textContentBinding, @NonNull UserInfoBinding userInfoBinding, @NonNull ViewMoreRepliesBinding viewMoreRepliesBinding) {
        // Plain reference assignments with no checks, so each field refers to the very view or
        // sub-binding object passed in.
        this.root = constraintLayout;
        this.replyLeaf = imageView;
        this.replyLines = replyLinesBinding;
        this.bottomSeparator = view;
        this.disabledView = disabledViewBinding;
        this.footerInfo = footerInfoBinding;
        this.commentLabel = commentLabel;
        this.topSeparator = view2;
        this.imageContent = imageContentBinding;
        this.previewLink = previewLinkBinding;
        this.status = statusBinding;
        this.textContent = textContentBinding;
        this.userInfo = userInfoBinding;
        this.viewMoreReplies = viewMoreRepliesBinding;
    }

    /**
     * Returns a new binding for a freshly inflated row, or throws NullPointerException for the
     * first missing required view, or ClassCastException when a view's class differs from its
     * cast. Lookups follow a fixed order: root-level views in the order of the constructor's
     * parameters, with each container's children checked right after the container itself.
     * Example: with both the reply lines and the comment label absent, only the reply lines are
     * reported.
     */
    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater layoutInflater, RecyclerView parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only for layout params.
        View view = layoutInflater.inflate(R.layout.landazo_core_item_comment, parent, false);
        // id of the last looked-up direct child of the root; reported after the block below when missing
        int id = R.id.reply_leaf;
        // Casts come before the null checks; a null result passes the cast, but a view of another
        // class throws ClassCastException here instead of the missing-view error. id changes only
        // before a lookup under the root; nested lookups use footerId, previewLinkId, statusId and
        // userInfoId. So at the final throw, id always names a root-level child.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        // Every break out of this block lands on the throw at the end, which resolves id through
        // the root's resources. The return inside is the only successful exit.
        missingRootView:
        {
            // If this lookup returned null, control falls out of the labeled block with id still
            // holding reply_leaf and reaches the final throw.
            if (imageView != null) {
                // Each root-level step follows this pattern: assign id, look up, test for null.
                // Keeping the assignment before the lookup is what makes the final message name
                // the right view.
                id = R.id.reply_lines;
                // Fetched as a plain View; only ReplyLinesBinding.bind below decides what this
                // container must contain.
                View replyLinesView = ViewBindings.findChildViewById(view, id);
                if (replyLinesView != null) {
                    // If ReplyLinesBinding.bind throws, the exception passes straight out of
                    // inflate and none of the remaining lookups run.
                    ReplyLinesBinding bind = ReplyLinesBinding.bind(replyLinesView);
                    id = R.id.landazo_core_comment_bottom_separator;
                    // No cast is applied, so any view class found under this id is accepted.
                    View bottomSeparatorView = ViewBindings.findChildViewById(view, id);
                    if (bottomSeparatorView != null) {
                        id = R.id.landazo_core_comment_disabled_view;
                        // Like the separators, this container is fetched uncast; its class is not
                        // checked here or by the DisabledViewBinding constructor call below.
                        View disabledView = ViewBindings.findChildViewById(view, id);
                        if (disabledView != null) {
                            // DisabledViewBinding just wraps the view, so nothing inside the
                            // disabled view is checked at inflate time.
                            DisabledViewBinding bind2 = new DisabledViewBinding(disabledView);
                            // Example: if the footer container is present but its like button is
                            // missing, the chain stops inside the footer and the message names
                            // landazo_core_cb_like, not a root-level id.
                            id = R.id.landazo_core_comment_footer_info;
                            View footerView = ViewBindings.findChildViewById(view, id);
                            // All twelve footer children must be present before any later
                            // root-level view is checked.
                            if (footerView != null) {
                                // Children of the footer are searched under footerView, not the
                                // root. A missing one is reported with its own name, resolved
                                // through the footer's resources.
                                int footerId = R.id.landazo_core_button_reply;
                                // Cast to TextView before the null test, the same pattern as the
                                // root-level lookups.
                                TextView replyButton = (TextView) ViewBindings.findChildViewById(footerView, footerId);
                                if (replyButton != null) {
                                    footerId = R.id.landazo_core_cb_dislike;
                                    // Dislike is checked before like, so when both vote buttons
                                    // are absent the message names landazo_core_cb_dislike.
                                    VoteButton dislikeButton = (VoteButton) ViewBindings.findChildViewById(footerView, footerId);
                                    if (dislikeButton != null) {
                                        footerId = R.id.landazo_core_cb_like;
                                        VoteButton likeButton = (VoteButton) ViewBindings.findChildViewById(footerView, footerId);
                                        if (likeButton != null) {
                                            // The two counters are checked only after both vote
                                            // buttons, dislikes before likes.
                                            footerId = R.id.landazo_core_dislikes_count;
                                            TextView dislikesCount = (TextView) ViewBindings.findChildViewById(footerView, footerId);
                                            if (dislikesCount != null) {
                                                footerId = R.id.landazo_core_likes_count;
                                                TextView likesCount = (TextView) ViewBindings.findChildViewById(footerView, footerId);
                                                if (likesCount != null) {
                                                    // The same id name, landazo_core_reply_dot, is
                                                    // looked up again under the user info container.
                                                    // Each lookup is scoped to its own container, so the
                                                    // footer dot and the user info dot are separate
                                                    // views.
                                                    footerId = R.id.landazo_core_reply_dot;
                                                    ImageView footerReplyDot = (ImageView) ViewBindings.findChildViewById(footerView, footerId);
                                                    if (footerReplyDot != null) {
                                                        footerId = R.id.landazo_core_share_dot;
                                                        ImageView shareDot = (ImageView) ViewBindings.findChildViewById(footerView, footerId);
                                                        if (shareDot != null) {
                                                            footerId = R.id.landazo_core_share_icon;
                                                            // Share icon, dot and text are required
                                                            // individually; the share layout is checked between
                                                            // the icon and the text.
                                                            ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(footerView, footerId);
                                                            if (shareIcon != null) {
                                                                footerId = R.id.landazo_core_share_layout;
                                                                // The share layout must be a FrameLayout, or this
                                                                // cast throws ClassCastException.
                                                                FrameLayout shareLayout = (FrameLayout) ViewBindings.findChildViewById(footerView, footerId);
                                                                if (shareLayout != null) {
                                                                    footerId = R.id.landazo_core_share_text;
                                                                    TextView shareText = (TextView) ViewBindings.findChildViewById(footerView, footerId);
                                                                    if (shareText != null) {
                                                                        footerId = R.id.landazo_core_votes_end_style_divider;
                                                                        // Fetched as a plain View, like the separators; only
                                                                        // its presence matters.
                                                                        View votesDivider = ViewBindings.findChildViewById(footerView, footerId);
                                                                        if (votesDivider != null) {
                                                                            footerId = R.id.landazo_core_votes_layout;
                                                                            LinearLayout votesLayout = (LinearLayout) ViewBindings.findChildViewById(footerView, footerId);
                                                                            // The twelfth and last footer child. Once it is
                                                                            // found, every footer part is in hand and the footer
                                                                            // sub-binding can be built.
                                                                            if (votesLayout != null) {
                                                                                // The footer root is cast to LinearLayout; changing
                                                                                // its type in the layout fails here with
                                                                                // ClassCastException.
                                                                                FooterInfoBinding bind3 = new FooterInfoBinding((LinearLayout) footerView, replyButton, dislikeButton, likeButton, dislikesCount, likesCount, footerReplyDot, shareDot, shareIcon, shareLayout, shareText, votesDivider, votesLayout);
                                                                                // Root-level lookups resume only after the footer
                                                                                // sub-binding is complete, so a missing footer child
                                                                                // is reported before any later root-level child is
                                                                                // checked.
                                                                                id = R.id.landazo_core_comment_label;
                                                                                // Lookups return to the root here. id is updated
                                                                                // again, and footerId is no longer read.
                                                                                CommentLabel commentLabel = (CommentLabel) ViewBindings.findChildViewById(view, id);
                                                                                if (commentLabel != null) {
                                                                                    id = R.id.landazo_core_comment_top_separator;
                                                                                    // A layout missing both a footer child and this
                                                                                    // separator reports the footer child, since the
                                                                                    // footer is fully checked first.
                                                                                    View topSeparatorView = ViewBindings.findChildViewById(view, id);
                                                                                    if (topSeparatorView != null) {
                                                                                        id = R.id.landazo_core_image_content_layout;
                                                                                        View imageContentView = ViewBindings.findChildViewById(view, id);
                                                                                        if (imageContentView != null) {
                                                                                            // ImageContentBinding.bind runs before the preview
                                                                                            // link is looked up, so a failure inside it surfaces
                                                                                            // ahead of a missing preview link container.
                                                                                            ImageContentBinding bind4 = ImageContentBinding.bind(imageContentView);
                                                                                            id = R.id.landazo_core_preview_link_content_layout;
                                                                                            // The container is fetched uncast; its
                                                                                            // MaterialCardView cast waits until its three
                                                                                            // children have been found.
                                                                                            View previewLinkView = ViewBindings.findChildViewById(view, id);
                                                                                            if (previewLinkView != null) {
                                                                                                // The preview link children are checked the same
                                                                                                // way, under previewLinkView with their own id
                                                                                                // variable.
                                                                                                int previewLinkId = R.id.landazo_core_domain_name;
                                                                                                // Domain name is the first preview child checked,
                                                                                                // then the image, then the text.
                                                                                                TextView domainName = (TextView) ViewBindings.findChildViewById(previewLinkView, previewLinkId);
                                                                                                if (domainName != null) {
                                                                                                    previewLinkId = R.id.landazo_core_preview_link_image;
                                                                                                    ImageView previewImage = (ImageView) ViewBindings.findChildViewById(previewLinkView, previewLinkId);
                                                                                                    if (previewImage != null) {
                                                                                                        previewLinkId = R.id.landazo_core_preview_link_text;
                                                                                                        TextView previewText = (TextView) ViewBindings.findChildViewById(previewLinkView, previewLinkId);
                                                                                                        if (previewText != null) {
                                                                                                            // The preview link container must be a
                                                                                                            // MaterialCardView for this cast to succeed.
                                                                                                            PreviewLinkBinding bind5 = new PreviewLinkBinding((MaterialCardView) previewLinkView, domainName, previewImage, previewText);
                                                                                                            id = R.id.landazo_core_status;
                                                                                                            // Status container lookup; its class is checked by
                                                                                                            // the LinearLayout cast only after both of its
                                                                                                            // children are found.
                                                                                                            View statusView = ViewBindings.findChildViewById(view, id);
                                                                                                            if (statusView != null) {
                                                                                                                // Status children are checked under statusView;
                                                                                                                // statusId, not id, names a missing one.
                                                                                                                int statusId = R.id.landazo_core_moderation_status_icon;
                                                                                                                // The icon is checked before the message, so with
                                                                                                                // both absent the error names
                                                                                                                // landazo_core_moderation_status_icon.
                                                                                                                ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(statusView, statusId);
                                                                                                                if (statusIcon != null) {
                                                                                                                    statusId = R.id.landazo_core_moderation_status_message;
                                                                                                                    TextView statusMessage = (TextView) ViewBindings.findChildViewById(statusView, statusId);
                                                                                                                    if (statusMessage != null) {
                                                                                                                        // The status container must be a LinearLayout.
                                                                                                                        StatusBinding bind6 = new StatusBinding((LinearLayout) statusView, statusIcon, statusMessage);
                                                                                                                        id = R.id.landazo_core_text_content;
                                                                                                                        // Unlike most lookups, this one is cast only after
                                                                                                                        // the null test. A missing view is therefore
                                                                                                                        // reported by id, while a view of the wrong class
                                                                                                                        // throws ClassCastException from the cast that
                                                                                                                        // follows.
                                                                                                                        View textContentView = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (textContentView != null) {
                                                                                                                            // The text content container is itself the
                                                                                                                            // ResizableTextView, so the same view is passed as
                                                                                                                            // both the root and the text of the sub-binding.
                                                                                                                            ResizableTextView resizableTextView = (ResizableTextView) textContentView;
                                                                                                                            // Two references to one object: the sub-binding's
                                                                                                                            // root and its text view cannot differ.
                                                                                                                            TextContentBinding bind7 = new TextContentBinding(resizableTextView, resizableTextView);
                                                                                                                            id = R.id.landazo_core_user_info;
                                                                                                                            View userInfoView = ViewBindings.findChildViewById(view, id);
                                                                                                                            // User info container lookup, fetched uncast; the
                                                                                                                            // ConstraintLayout cast happens when its sub-binding
                                                                                                                            // is built.
                                                                                                                            if (userInfoView != null) {
                                                                                                                                // User info children are checked under userInfoView.
                                                                                                                                // The avatar sub-binding is built first, before any
                                                                                                                                // other child of the user info is looked up.
                                                                                                                                int userInfoId = R.id.avatar;
                                                                                                                                // The avatar container is fetched as a plain View
                                                                                                                                // and handed straight to AvatarBinding2.bind.
                                                                                                                                View avatarView = ViewBindings.findChildViewById(userInfoView, userInfoId);
                                                                                                                                if (avatarView != null) {
                                                                                                                                    // AvatarBinding2.bind runs at once, so whatever it
                                                                                                                                    // enforces is checked before the created time is
                                                                                                                                    // looked up.
                                                                                                                                    AvatarBinding2 bind10 = AvatarBinding2.bind(avatarView);
                                                                                                                                    userInfoId = R.id.landazo_core_created_time;
                                                                                                                                    // Created time is the first plain child of the user
                                                                                                                                    // info checked after the avatar.
                                                                                                                                    TextView createdTime = (TextView) ViewBindings.findChildViewById(userInfoView, userInfoId);
                                                                                                                                    if (createdTime != null) {
                                                                                                                                        userInfoId = R.id.landazo_core_flow_layout;
                                                                                                                                        // The flow layout and guideline must exist but are
                                                                                                                                        // not kept. Removing either from the layout still
                                                                                                                                        // makes inflation fail here, even though no field
                                                                                                                                        // refers to them.
                                                                                                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(userInfoView, userInfoId) != null) {
                                                                                                                                            // Guideline is checked after the flow layout; with
                                                                                                                                            // both absent, userInfoId names the flow layout.
                                                                                                                                            userInfoId = R.id.landazo_core_guideline;
                                                                                                                                            // Cast and test in one expression. The found view is
                                                                                                                                            // dropped once the test passes.
                                                                                                                                            if ((Guideline) ViewBindings.findChildViewById(userInfoView, userInfoId) != null) {
                                                                                                                                                userInfoId = R.id.landazo_core_more_comments;
                                                                                                                                                // More-comments icon; checked before the name, so it
                                                                                                                                                // is reported first when both are missing.
                                                                                                                                                ImageView moreComments = (ImageView) ViewBindings.findChildViewById(userInfoView, userInfoId);
                                                                                                                                                if (moreComments != null) {
                                                                                                                                                    userInfoId = R.id.landazo_core_name;
                                                                                                                                                    // Name text lookup; with the reply text and
                                                                                                                                                    // everything after it present, its absence gives a
                                                                                                                                                    // message ending in id/landazo_core_name.
                                                                                                                                                    TextView nameView = (TextView) ViewBindings.findChildViewById(userInfoView, userInfoId);
                                                                                                                                                    if (nameView != null) {
                                                                                                                                                        userInfoId = R.id.landazo_core_reply;
                                                                                                                                                        // Reply text is checked before the reply dot that
                                                                                                                                                        // follows it.
                                                                                                                                                        TextView replyView = (TextView) ViewBindings.findChildViewById(userInfoView, userInfoId);
                                                                                                                                                        if (replyView != null) {
                                                                                                                                                            userInfoId = R.id.landazo_core_reply_dot;
                                                                                                                                                            // This second landazo_core_reply_dot lookup searches
                                                                                                                                                            // under userInfoView, so it cannot return the
                                                                                                                                                            // footer's dot.
                                                                                                                                                            ImageView replyDot = (ImageView) ViewBindings.findChildViewById(userInfoView, userInfoId);
                                                                                                                                                            if (replyDot != null) {
                                                                                                                                                                userInfoId = R.id.landazo_core_tag;
                                                                                                                                                                // The tag text is checked before its card, so with
                                                                                                                                                                // both absent the message names landazo_core_tag.
                                                                                                                                                                TextView tagView = (TextView) ViewBindings.findChildViewById(userInfoView, userInfoId);
                                                                                                                                                                if (tagView != null) {
                                                                                                                                                                    userInfoId = R.id.landazo_core_tag_card;
                                                                                                                                                                    // The tag card must be a MaterialCardView, or this
                                                                                                                                                                    // cast throws ClassCastException.
                                                                                                                                                                    MaterialCardView tagCard = (MaterialCardView) ViewBindings.findChildViewById(userInfoView, userInfoId);
                                                                                                                                                                    if (tagCard != null) {
                                                                                                                                                                        userInfoId = R.id.landazo_core_user_subscriber_badge;
                                                                                                                                                                        // Last user info child. After it is found, the user
                                                                                                                                                                        // info sub-binding is built.
                                                                                                                                                                        OWUserSubscriberBadge badge = (OWUserSubscriberBadge) ViewBindings.findChildViewById(userInfoView, userInfoId);
                                                                                                                                                                        if (badge != null) {
                                                                                                                                                                            // The user info root must be a ConstraintLayout.
                                                                                                                                                                            // bind10 is the avatar sub-binding found above.
                                                                                                                                                                            UserInfoBinding bind8 = new UserInfoBinding((ConstraintLayout) userInfoView, bind10, createdTime, moreComments, nameView, replyView, replyDot, tagView, tagCard, badge);
                                                                                                                                                                            // The last root-level id; on a null result id keeps
                                                                                                                                                                            // this value for the final throw.
                                                                                                                                                                            id = R.id.landazo_view_more_replies;
                                                                                                                                                                            View viewMoreRepliesView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            // The only path that returns a binding; every
                                                                                                                                                                            // earlier view and sub-binding has been found by
                                                                                                                                                                            // this point.
                                                                                                                                                                            if (viewMoreRepliesView != null) {
                                                                                                                                                                                // Sub-bindings are passed in constructor order; the
                                                                                                                                                                                // top separator comes after the comment label, not
                                                                                                                                                                                // next to the bottom separator.
                                                                                                                                                                                return new CommentItemBinding((ConstraintLayout) view, imageView, bind, bottomSeparatorView, bind2, bind3, commentLabel, topSeparatorView, bind4, bind5, bind6, bind7, bind8, ViewMoreRepliesBinding.bind(viewMoreRepliesView));
                                                                                                                                                                            }
                                                                                                                                                                            // The view-more-replies view is a root-level child,
                                                                                                                                                                            // so a missing one falls through to the final throw
                                                                                                                                                                            // with id still set to it.
                                                                                                                                                                            break missingRootView;
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                                // Reached only when a user info child is missing;
                                                                                                                                // userInfoId holds that child's id, for example
                                                                                                                                // R.id.landazo_core_tag when only the tag text is
                                                                                                                                // absent.
                                                                                                                                String resourceName = userInfoView.getResources().getResourceName(userInfoId);
                                                                                                                                // getResourceName gives the full name in
                                                                                                                                // package:type/entry form, so the message ends in
                                                                                                                                // id/ followed by the entry name.
                                                                                                                                // NullPointerException is unchecked, so callers of
                                                                                                                                // inflate need no throws clause.
                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                            }
                                                                                                                        }
                                                                                                                        // Reached when the text content or user info view
                                                                                                                        // itself is missing under the root; id names
                                                                                                                        // whichever lookup returned null.
                                                                                                                        break missingRootView;
                                                                                                                    }
                                                                                                                }
                                                                                                                // Reached when the moderation status icon or message
                                                                                                                // is missing; statusId names it.
                                                                                                                String resourceName = statusView.getResources().getResourceName(statusId);
                                                                                                                // This throw leaves inflate directly from inside the
                                                                                                                // labeled block. The final throw is skipped, and id,
                                                                                                                // which still names the status container, is not
                                                                                                                // used.
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                            }
                                                                                                            // Reached when the status view itself is missing
                                                                                                            // under the root.
                                                                                                            break missingRootView;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                                // Reached when the domain name, preview image or
                                                                                                // preview text is missing; previewLinkId names it.
                                                                                                String resourceName = previewLinkView.getResources().getResourceName(previewLinkId);
                                                                                                // As with the status children, this exits inflate at
                                                                                                // once. The preview link container id held in id is
                                                                                                // never reported.
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // Reached when the comment label, top separator,
                                                                                // image content or preview link container is missing
                                                                                // under the root.
                                                                                break missingRootView;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when any footer child is missing; footerId names the
                                // first absent one, checked in the order shown above.
                                String resourceName = footerView.getResources().getResourceName(footerId);
                                // Example: a footer that lacks only its share text gives a message
                                // ending in id/landazo_core_share_text.
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                    }
                }
            }
        }
        // All breaks end here. id is the root-level lookup that returned null; for example, if
        // only the reply lines are absent, the message names R.id.reply_lines.
        String resourceName = view.getResources().getResourceName(id);
        // Reached by every break, and also by falling out of the block when the reply leaf, reply
        // lines, bottom separator, disabled view or footer lookup fails, since those levels have
        // no break of their own.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Implements ViewBinding by returning the ConstraintLayout that inflate cast from the inflated
     * view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        // Returns the stored field; no new view is created, so repeated calls give the same
        // object.
        return this.root;
    }
}
