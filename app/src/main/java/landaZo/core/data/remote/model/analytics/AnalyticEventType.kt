package landaZo.core.data.remote.model.analytics

import com.google.gson.annotations.SerializedName as gie

/**
 * Each constant carries its own string in gie, and the strings do not follow one pattern from the
 * constant names. Look up each string rather than deriving it from the name.
 */
internal enum class AnalyticEventType {
    @gie("fullConversationLoaded") FULL_CONVERSATION_LOADED,
    @gie("preConversationLoaded") PRE_CONVERSATION_LOADED,

    @gie("fullConversationViewed") FULL_CONVERSATION_VIEWED,
    @gie("preConversationViewed") PRE_CONVERSATION_VIEWED,
    @gie("commentMenuClicked") COMMENT_MENU_CLICKED,

    @gie("commentMenuClosed") COMMENT_MENU_CLOSED,
    @gie("commentMenuReportClicked") COMMENT_MENU_REPORT_CLICKED,
    @gie("commentMenuDeleteClicked") COMMENT_MENU_DELETE_CLICKED,
    @gie("commentMenuConfirmDeleteClicked") COMMENT_MENU_CONFIRM_DELETE_CLICKED,
    @gie("commentMenuEditClicked") COMMENT_MENU_EDIT_CLICKED,
    @gie("commentMenuMuteClicked") COMMENT_MENU_MUTE_CLICKED,
    @gie("editCommentClicked") EDIT_COMMENT_CLICKED,
    @gie("postCommentClicked") POST_COMMENT_CLICKED,
    @gie("postReplyClicked") POST_REPLY_CLICKED,
    /**
     * The constant spells SIGNUP as one word while its string keeps signUp. Renaming either side
     * does not change the other.
     */
    @gie("signUpToPostClicked") SIGNUP_TO_POST_CLICKED,

    @gie("commentShareClicked") COMMENT_SHARE_CLICKED,

    @gie("commentReadMoreClicked") COMMENT_READ_MORE_CLICKED,
    @gie("commentRankUpButtonClicked") COMMENT_RANK_UP_BUTTON_CLICKED,
    @gie("commentRankDownButtonClicked") COMMENT_RANK_DOWN_BUTTON_CLICKED,
    @gie("commentRankUpUndoButtonClicked") COMMENT_RANK_UP_UNDO_BUTTON_CLICKED,
    @gie("commentRankDownUndoButtonClicked") COMMENT_RANK_DOWN_UNDO_BUTTON_CLICKED,

    @gie("loadMoreComments") LOAD_MORE_COMMENTS,
    @gie("loadMoreRepliesClicked") LOAD_MORE_REPLIES_CLICKED,
    @gie("hideMoreRepliesClicked") HIDE_MORE_REPLIES_CLICKED,
    @gie("sortByClicked") SORT_BY_CLICKED,
    @gie("sortByClosed") SORT_BY_CLOSED,
    @gie("sortByChanged") SORT_BY_CHANGED,

    @gie("userProfileClicked") USER_PROFILE_CLICKED,
    @gie("myProfileClicked") MY_PROFILE_CLICKED,

    @gie("createCommentCTAClicked") CREATE_COMMENT_CTA_CLICKED,
    @gie("replyClicked") REPLY_CLICKED,
    @gie("commentCreationClosePage") COMMENT_CREATION_CLOSE_PAGE,
    @gie("commentCreationLeavePage") COMMENT_CREATION_LEAVE_PAGE,
    @gie("commentCreationContinueWriting") COMMENT_CREATION_CONTINUE_WRITING,
    @gie("loginPromptClicked") LOGIN_PROMPT_CLICKED,

    @gie("configuredPreConversationStyle") CONFIGURED_PRE_CONVERSATION_STYLE,
    @gie("configuredFullConversationStyle") CONFIGURED_FULL_CONVERSATION_STYLE,
    @gie("configuredCommentCreationStyle") CONFIGURED_COMMENT_CREATION_STYLE,
    @gie("configuredFontFamily") CONFIGURED_FONT_FAMILY,
    /**
     * This string, like those for the sort title and language strategy, uses configure rather than
     * configured. Keep each string exactly as written.
     */
    @gie("configureThemeEnforcement") CONFIGURE_THEME_ENFORCEMENT,
    @gie("configuredInitialSort") CONFIGURED_INITIAL_SORT,
    @gie("configureSortTitle") CONFIGURE_SORT_TITLE,
    @gie("configureLanguageStrategy") CONFIGURE_LANGUAGE_STRATEGY,
    /**
     * These two strings have no configure prefix, although they sit among the configuration
     * entries.
     */
    @gie("localeStrategy") LOCALE_STRATEGY,
    @gie("orientationEnforcement") ORIENTATION_ENFORCEMENT,

    /* Comment viewable */
    @gie("viewableTime") VIEWABLE_TIME,
    @gie("commentViewed") COMMENT_VIEWED,

    /* Gallery plugin */
    @gie("cameraIconClickedOpen") CAMERA_ICON_CLICKED_OPEN,
    @gie("cameraIconClickedTakePhoto") CAMERA_ICON_CLICKED_TAKE_PHOTO,
    @gie("cameraIconClickedChooseFromGallery") CAMERA_ICON_CLICKED_CHOOSE_FROM_GALLERY,
    @gie("cameraIconClickedClose") CAMERA_ICON_CLICKED_CLOSE,

    /**
     * showMoreComments and loadMoreComments are separate strings, so the two constants are not
     * interchangeable.
     */
    @gie("showMoreComments") SHOW_MORE_COMMENTS,
    @gie("communityGuidelinesLinkClicked") COMMUNITY_GUIDELINES_LINK_CLICKED,

    @gie("rejectedCommentNoticeView") REJECTED_COMMENT_NOTICE_VIEW,
    @gie("rejectedNoticeLearnMoreClicked") REJECTED_NOTICE_LEARN_MORE_CLICKED,
    @gie("rejectedNoticeLearnDialogExit") REJECTED_NOTICE_LEARN_DIALOG_EXIT,
    @gie("rejectedNoticeLearnCommunityGuidelinesClicked") REJECTED_NOTICE_LEARN_COMMUNITY_GUIDELINES_CLICKED,
    @gie("rejectedNoticeLearnDialogViewFileAnAppealClicked") REJECTED_NOTICE_LEARN_DIALOG_VIEW_FILE_AN_APPEAL_CLICKED,
    @gie("appealDialogExit") APPEAL_DIALOG_EXIT,
    @gie("appealSubmitted") APPEAL_SUBMITTED,
    @gie("appealCommentNoticeView") APPEAL_COMMENT_NOTICE_VIEW,
    @gie("appealRejectedNoticeQuota") APPEAL_REJECTED_NOTICE_QUOTA,

    @gie("reportMessageSubmitSuccess") REPORT_MESSAGE_SUBMIT_SUCCESS,
    @gie("superReportMessageSubmitSuccess") SUPER_REPORT_MESSAGE_SUBMIT_SUCCESS,
    /**
     * These two strings use hyphens instead of camelCase, unlike every other entry. Match them
     * character for character.
     */
    @gie("bell-clicked") BELL_CLICKED,
    @gie("error-try") ERROR_TRY,

    //Notification feed events
    @gie("notificationFeedClosed") NOTIFICATION_FEED_CLOSED,
    @gie("notificationViewed") NOTIFICATION_VIEWED,
    @gie("notificationItemClicked") NOTIFICATION_ITEM_CLICKED,
}
