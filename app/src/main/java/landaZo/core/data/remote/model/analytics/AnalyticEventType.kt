/*
 * Lists every kind of analytics event this module can report, and fixes the exact string that Gson
 * writes into JSON for each one and reads back from it. The constants are grouped by feature:
 * conversation loading and viewing, the comment menu, ranking, paging and sorting, profiles,
 * comment creation, configured styles, viewability, the camera plugin, rejection and appeal
 * notices, reports and the notification feed. The enum holds no state and needs no call order.
 * Because it is internal, only this module can refer to it directly.
 */
package landaZo.core.data.remote.model.analytics

import com.google.gson.annotations.SerializedName

/**
 * Each constant carries its own string in SerializedName, and the strings do not follow one pattern from the
 * constant names. Look up each string rather than deriving it from the name.
 */
internal enum class AnalyticEventType {
    /**
     * Gson matches these constants by their annotated string, not by their position. Reordering
     * them leaves the JSON unchanged, though ordinal values and the order of entries do shift.
     * Keep each string unique so that every string read back maps to one constant.
     */
    @SerializedName("fullConversationLoaded") FULL_CONVERSATION_LOADED,
    @SerializedName("preConversationLoaded") PRE_CONVERSATION_LOADED,

    @SerializedName("fullConversationViewed") FULL_CONVERSATION_VIEWED,
    @SerializedName("preConversationViewed") PRE_CONVERSATION_VIEWED,
    @SerializedName("commentMenuClicked") COMMENT_MENU_CLICKED,

    @SerializedName("commentMenuClosed") COMMENT_MENU_CLOSED,
    @SerializedName("commentMenuReportClicked") COMMENT_MENU_REPORT_CLICKED,
    @SerializedName("commentMenuDeleteClicked") COMMENT_MENU_DELETE_CLICKED,
    @SerializedName("commentMenuConfirmDeleteClicked") COMMENT_MENU_CONFIRM_DELETE_CLICKED,
    @SerializedName("commentMenuEditClicked") COMMENT_MENU_EDIT_CLICKED,
    @SerializedName("commentMenuMuteClicked") COMMENT_MENU_MUTE_CLICKED,
    @SerializedName("editCommentClicked") EDIT_COMMENT_CLICKED,
    @SerializedName("postCommentClicked") POST_COMMENT_CLICKED,
    @SerializedName("postReplyClicked") POST_REPLY_CLICKED,
    /**
     * The constant spells SIGNUP as one word, while the string writes signUp with a capital U, so
     * a search for one form will miss the other.
     */
    @SerializedName("signUpToPostClicked") SIGNUP_TO_POST_CLICKED,

    @SerializedName("commentShareClicked") COMMENT_SHARE_CLICKED,

    @SerializedName("commentReadMoreClicked") COMMENT_READ_MORE_CLICKED,
    @SerializedName("commentRankUpButtonClicked") COMMENT_RANK_UP_BUTTON_CLICKED,
    @SerializedName("commentRankDownButtonClicked") COMMENT_RANK_DOWN_BUTTON_CLICKED,
    @SerializedName("commentRankUpUndoButtonClicked") COMMENT_RANK_UP_UNDO_BUTTON_CLICKED,
    @SerializedName("commentRankDownUndoButtonClicked") COMMENT_RANK_DOWN_UNDO_BUTTON_CLICKED,

    /**
     * This string has no Clicked suffix, unlike the replies event below it. It is also a separate
     * event from SHOW_MORE_COMMENTS further down, which has its own string.
     */
    @SerializedName("loadMoreComments") LOAD_MORE_COMMENTS,
    @SerializedName("loadMoreRepliesClicked") LOAD_MORE_REPLIES_CLICKED,
    @SerializedName("hideMoreRepliesClicked") HIDE_MORE_REPLIES_CLICKED,
    @SerializedName("sortByClicked") SORT_BY_CLICKED,
    @SerializedName("sortByClosed") SORT_BY_CLOSED,
    @SerializedName("sortByChanged") SORT_BY_CHANGED,

    @SerializedName("userProfileClicked") USER_PROFILE_CLICKED,
    @SerializedName("myProfileClicked") MY_PROFILE_CLICKED,

    @SerializedName("createCommentCTAClicked") CREATE_COMMENT_CTA_CLICKED,
    @SerializedName("replyClicked") REPLY_CLICKED,
    @SerializedName("commentCreationClosePage") COMMENT_CREATION_CLOSE_PAGE,
    @SerializedName("commentCreationLeavePage") COMMENT_CREATION_LEAVE_PAGE,
    @SerializedName("commentCreationContinueWriting") COMMENT_CREATION_CONTINUE_WRITING,
    @SerializedName("loginPromptClicked") LOGIN_PROMPT_CLICKED,

    /**
     * This group mixes the prefixes configured and configure, and its last two constants have no
     * prefix at all. Each string follows its own constant, so copy the exact form of the sibling
     * you are matching when you add one.
     */
    @SerializedName("configuredPreConversationStyle") CONFIGURED_PRE_CONVERSATION_STYLE,
    @SerializedName("configuredFullConversationStyle") CONFIGURED_FULL_CONVERSATION_STYLE,
    @SerializedName("configuredCommentCreationStyle") CONFIGURED_COMMENT_CREATION_STYLE,
    @SerializedName("configuredFontFamily") CONFIGURED_FONT_FAMILY,
    @SerializedName("configureThemeEnforcement") CONFIGURE_THEME_ENFORCEMENT,
    @SerializedName("configuredInitialSort") CONFIGURED_INITIAL_SORT,
    @SerializedName("configureSortTitle") CONFIGURE_SORT_TITLE,
    @SerializedName("configureLanguageStrategy") CONFIGURE_LANGUAGE_STRATEGY,
    @SerializedName("localeStrategy") LOCALE_STRATEGY,
    @SerializedName("orientationEnforcement") ORIENTATION_ENFORCEMENT,

    /* Comment viewable */
    @SerializedName("viewableTime") VIEWABLE_TIME,
    /**
     * VIEWABLE_TIME and COMMENT_VIEWED are separate events with separate strings, even though both
     * fall under the viewability group.
     */
    @SerializedName("commentViewed") COMMENT_VIEWED,

    /* Gallery plugin */
    @SerializedName("cameraIconClickedOpen") CAMERA_ICON_CLICKED_OPEN,
    @SerializedName("cameraIconClickedTakePhoto") CAMERA_ICON_CLICKED_TAKE_PHOTO,
    @SerializedName("cameraIconClickedChooseFromGallery") CAMERA_ICON_CLICKED_CHOOSE_FROM_GALLERY,
    @SerializedName("cameraIconClickedClose") CAMERA_ICON_CLICKED_CLOSE,

    @SerializedName("showMoreComments") SHOW_MORE_COMMENTS,
    @SerializedName("communityGuidelinesLinkClicked") COMMUNITY_GUIDELINES_LINK_CLICKED,

    @SerializedName("rejectedCommentNoticeView") REJECTED_COMMENT_NOTICE_VIEW,
    @SerializedName("rejectedNoticeLearnMoreClicked") REJECTED_NOTICE_LEARN_MORE_CLICKED,
    @SerializedName("rejectedNoticeLearnDialogExit") REJECTED_NOTICE_LEARN_DIALOG_EXIT,
    @SerializedName("rejectedNoticeLearnCommunityGuidelinesClicked") REJECTED_NOTICE_LEARN_COMMUNITY_GUIDELINES_CLICKED,
    @SerializedName("rejectedNoticeLearnDialogViewFileAnAppealClicked") REJECTED_NOTICE_LEARN_DIALOG_VIEW_FILE_AN_APPEAL_CLICKED,
    @SerializedName("appealDialogExit") APPEAL_DIALOG_EXIT,
    @SerializedName("appealSubmitted") APPEAL_SUBMITTED,
    @SerializedName("appealCommentNoticeView") APPEAL_COMMENT_NOTICE_VIEW,
    @SerializedName("appealRejectedNoticeQuota") APPEAL_REJECTED_NOTICE_QUOTA,

    @SerializedName("reportMessageSubmitSuccess") REPORT_MESSAGE_SUBMIT_SUCCESS,
    @SerializedName("superReportMessageSubmitSuccess") SUPER_REPORT_MESSAGE_SUBMIT_SUCCESS,
    /**
     * These two strings use hyphens instead of camelCase. Gson sends them verbatim, so converting
     * them to camelCase would change the value that goes out.
     */
    @SerializedName("bell-clicked") BELL_CLICKED,
    @SerializedName("error-try") ERROR_TRY,

    //Notification feed events
    @SerializedName("notificationFeedClosed") NOTIFICATION_FEED_CLOSED,
    @SerializedName("notificationViewed") NOTIFICATION_VIEWED,
    /**
     * Kotlin allows a trailing comma after the last constant of an enum with no body, so you can
     * append new constants below this one without editing this line.
     */
    @SerializedName("notificationItemClicked") NOTIFICATION_ITEM_CLICKED,
}
