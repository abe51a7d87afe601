/*
 * Converts remote network models for comments, realtime updates, configuration, conversations, SSO
 * responses, posts, filter tabs and user mentions into domain models. Each nested object groups
 * the mappers for one model family, and the families call each other: conversation and realtime
 * mapping reuse CommentMappers.toComment, conversation mapping fills its comment map through
 * addCommentsToMap, and config mapping delegates label configs to CommentLabelConfigMappers. The
 * mappers keep no fields and need no call order, and toConfig is the only one that reads the
 * clock. Where a comment's mapping throws UnsupportedCommentTypeException, that comment is dropped
 * from reply id lists and realtime updated comments, and the rest of the result is still built.
 */
package unnamed

import java.util.Locale
import landaZo.common.model.CompleteSSOResponse
import landaZo.common.model.StartSSOResponse
import landaZo.core.data.remote.model.CommentLabelConfigRemote
import landaZo.core.data.remote.model.CommentRemote
import landaZo.core.data.remote.model.PostsRemote
import landaZo.core.data.remote.model.SSODataRemote
import landaZo.core.data.remote.model.UserMentionRemote
import landaZo.core.data.remote.model.UserRemote
import landaZo.core.data.remote.model.config.ConfigRemote
import landaZo.core.data.remote.model.config.ConversationFilterTabMetadataRemote
import landaZo.core.data.remote.model.config.ShareButtonStyle
import landaZo.core.data.remote.model.responses.CompleteSSORemote
import landaZo.core.data.remote.model.responses.ReadConversationResponse
import landaZo.core.data.remote.model.responses.RealtimeResponse
import landaZo.core.data.remote.model.responses.StartSSORemote
import landaZo.core.domain.appenum.CommentReportType
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.appenum.CommentType
import landaZo.core.domain.appenum.FilterTabType
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.AbTestVersionData
import landaZo.core.domain.model.AbTestVersions
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.CommentLabelsConfig
import landaZo.core.domain.model.CommunityGuidelinesTitle
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.ExtractData
import landaZo.core.domain.model.OnlineViewingUsers
import landaZo.core.domain.model.Post
import landaZo.core.domain.model.PostComment
import landaZo.core.domain.model.PostReply
import landaZo.core.domain.model.PostType
import landaZo.core.domain.model.Rank
import landaZo.core.domain.model.RealtimeData
import landaZo.core.domain.model.SSOData
import landaZo.core.domain.model.LandaZoConnectFactory
import landaZo.core.domain.model.TranslationTextOverrides
import landaZo.core.domain.model.User
import landaZo.core.domain.model.UserMention
import landaZo.core.domain.model.config.AdsWebViewConfig
import landaZo.core.domain.model.config.AdsWebViewData
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.model.config.ConversationConfig
import landaZo.core.domain.model.config.Init
import landaZo.core.domain.model.config.MobileSdk
import landaZo.core.domain.model.config.Moderation
import landaZo.core.domain.model.config.PubmaticConfig
import landaZo.core.domain.model.config.RealtimeConfig
import landaZo.core.domain.model.config.Reasons
import landaZo.core.domain.model.config.ReportReasonsOptions
import landaZo.core.domain.model.config.SharedConfig

/**
 * Stateless holder of mapping functions; the nested objects and the top-level functions can be
 * called in any order and from any thread, since nothing here is stored between calls.
 */
internal object RemoteMappers {

    /**
     * Holds the single comment mapper that the conversation and realtime mappers build on.
     */
    internal object CommentMappers {
        /**
         * Copies a remote comment field by field. Rank and labels become null when absent. Replies
         * are reduced to their ids: each reply is itself run through toComment, recursively down
         * the whole reply tree, and only its id is kept. A reply whose mapping throws
         * UnsupportedCommentTypeException is therefore left out of repliesIds while its siblings
         * stay, and a null replies list gives an empty id list. The comment's own type is computed
         * from its raw content before that content is converted.
         */
        fun toComment(commentRemote: CommentRemote): Comment {
            val type = CommentType.from(commentRemote.content)
            return Comment(
                content = commentRemote.content.toContents(),
                deleted = commentRemote.deleted,
                depth = commentRemote.depth,
                edited = commentRemote.edited,
                hasNext = commentRemote.hasNext,
                id = commentRemote.id,
                offset = commentRemote.offset,
                parentId = commentRemote.parentId,
                rank = commentRemote.rank?.let { Rank(it.rankedByCurrentUser, it.ranksDown, it.ranksUp) },
                repliesIds = (commentRemote.replies ?: emptyList())
                        .mapNotNull {
                            // The reply is fully mapped only to learn whether its type is
                            // supported; the built Comment is thrown away, and in the conversation
                            // path addCommentsToMap stores replies as separate entries.
                            try {
                                toComment(it).id
                            } catch (e: UnsupportedCommentTypeException) {
                                null
                            }
                        }, repliesCount = commentRemote.repliesCount,
                totalRepliesCount = commentRemote.totalRepliesCount,
                rootComment = commentRemote.rootComment,
                status = CommentStatus.getCommentStatus(commentRemote.status),
                time = commentRemote.time,
                userId = commentRemote.userId,
                writtenAt = commentRemote.writtenAt,
                published = commentRemote.published,
                commentType = type,
                labels = commentRemote.additionalData?.labels?.let { CommentLabels(it.section, it.ids) },
                strictMode = commentRemote.strictMode
            )
        }
    }

    /**
     * Copies the SSO start and complete responses into their common-model counterparts without
     * changing any value.
     */
    internal object SsoResponseMappers {
        fun toStartSSOResponse(startSSORemote: StartSSORemote): StartSSOResponse {
            return StartSSOResponse(
                autoComplete = startSSORemote.autoComplete,
                codeA = startSSORemote.codeA,
                success = startSSORemote.success
            )
        }

        /**
         * The complete response carries a nested user object; only its id is kept, flattened into
         * userId.
         */
        fun toCompleteSSOResponse(completeSSORemote: CompleteSSORemote): CompleteSSOResponse {
            return CompleteSSOResponse(
                autoComplete = completeSSORemote.autoComplete,
                networkId = completeSSORemote.networkId,
                success = completeSSORemote.success,
                token = completeSSORemote.token,
                userId = completeSSORemote.user.id
            )
        }
    }

    /**
     * Walks the comment tree depth first, storing each comment under its id before descending into
     * its replies, so the map ends up holding every comment of every depth in one flat level. An
     * id that is already present is overwritten by the later comment. Example: A with replies B
     * and C, where B has reply D, is stored in the order A, B, D, C.
     */
    fun addCommentsToMap(items: List<CommentRemote>, map: MutableMap<String, Comment>) {
        items.forEach { comment ->
            map[comment.id] = CommentMappers.toComment(comment)
            // Recursion stops at comments whose replies are null or empty.
            comment.replies?.let { addCommentsToMap(it, map) }
        }
    }

    /**
     * Turns one realtime poll response into the figures and comment lists for a single
     * conversation.
     */
    internal object RealtimeMappers {
        /**
         * Pulls the entries for one conversation out of the per-conversation maps in the response
         * and condenses them. Every part falls back to zero, a zero count or an empty list when
         * the data block, the conversation key or the list is missing, so a result is always
         * built. Updated comments go through toComment, while new messages are built inline with
         * their author attached.
         */
        fun toRealtimeData(response: RealtimeResponse, conversationId: String, myUserId: String): RealtimeData {
            val realtimeResponse = response.data

            // Only the first element of the conversation's count list is read; a missing list or
            // an empty one gives 0 for both comment and reply counts.
            val messagesCount = realtimeResponse?.messagesCount?.get(conversationId)
            val commentsCount = messagesCount?.let {
                if (it.isNotEmpty()) it[0].commentsCount else 0
            } ?: 0
            val repliesCount = messagesCount?.let {
                if (it.isNotEmpty()) it[0].repliesCount else 0
            } ?: 0

            var typingUsersCount = 0
            // Among the typing entries, the one whose key equals overall in any letter case
            // supplies the total; without such an entry the count stays 0 even when other entries
            // list users.
            val typingUsers = realtimeResponse?.typingUsers?.get(conversationId)
            typingUsers?.let {
                if (it.isNotEmpty()) {
                    typingUsersCount =
                        it.find { it.key?.lowercase() == "overall" }?.count
                            ?: 0
                }
            }

            // The users of all typing entries are merged into one list, which is used only to
            // check whether the current user is among them.
            val typingUsersWithIds =
                typingUsers?.flatMap { userListRemote ->
                    userListRemote.users ?: emptyList()
                }

            // The current user is not counted among the typing users
            try {
                // first throws NoSuchElementException when no user matches, which skips the
                // decrement. Example: an overall count of 3 with myUserId present gives 2, while a
                // count of 0 stays 0. Only one is taken off even if the user appears in several
                // entries. A null merged list yields null without throwing, but the count is then
                // already 0.
                typingUsersWithIds?.first { user -> user?.userId == myUserId }
                if (typingUsersCount > 0) {
                    typingUsersCount -= 1
                }
            } catch (e: NoSuchElementException) {
            }
            // These lookups read the same conversation key in the other per-conversation maps; a
            // missing map or key leaves the value null, which the constructor call below turns
            // into an empty list.
            val updatedComments =
                realtimeResponse?.updatedMessages?.get(conversationId)
            val onlineUsers =
                realtimeResponse?.onlineUsers?.get(conversationId)
            val onlineViewingUsersRemote =
                realtimeResponse?.onlineViewingUsers?.get(conversationId)
            val newMessages = realtimeResponse?.newMessages?.get(conversationId)
            // When several viewing counts arrive, the last one is used; none at all gives a count
            // of 0.
            val onlineViewingUsers =
                onlineViewingUsersRemote?.lastOrNull()?.let { OnlineViewingUsers(it.count) }
                    ?: OnlineViewingUsers(0)

            // Arguments are positional, so their order must match RealtimeData's constructor. The
            // next fetch time and server time come from the response itself, not from its data
            // block.
            return RealtimeData(
                commentsCount,
                repliesCount,
                typingUsersCount,
                response.nextFetchTime,
                response.serverTime,
                updatedComments?.mapNotNull {
                    // An updated comment of an unsupported type is dropped instead of failing the
                    // whole update.
                    try {
                        CommentMappers.toComment(it)
                    } catch (e: UnsupportedCommentTypeException) {
                        null
                    }
                } ?: emptyList(),
                onlineUsers?.map {
                    // Online users carry fewer fields. By position against the full User calls
                    // below, the five role flags are false, online is true and the token
                    // expiration is null; the remaining trailing parameters take their defaults. A
                    // missing userId becomes an empty string.
                    User(
                        it.displayName,
                        it.userId.orEmpty(),
                        it.imageId,
                        false,
                        false,
                        false,
                        false,
                        false,
                        it.registered,
                        it.userName,
                        true,
                        null
                    )
                } ?: emptyList(),
                onlineViewingUsers,
                newMessages?.map {
                    // New messages are built here directly rather than through
                    // CommentMappers.toComment. Arguments not passed, such as type and strictMode,
                    // take Comment's defaults. The author comes from the message's own users map
                    // keyed by its userId and is null when absent. Replies are mapped through
                    // toComment, and a reply that throws UnsupportedCommentTypeException is left
                    // out of the id list.
                    Comment(
                        id = it.id,
                        parentId = it.parentId,
                        time = it.time,
                        userId = it.userId,
                        commentUser = it.users[it.userId]?.let { user ->
                            User(
                                user.displayName,
                                user.id,
                                user.imageId,
                                user.isAdmin,
                                user.isJournalist,
                                user.isModerator,
                                user.isCommunityModerator,
                                user.isSuperAdmin,
                                user.registered,
                                user.userName,
                                user.online,
                                user.tokenExpiration,
                                user.ssoData?.let { ssoData ->
                                    SSOData(
                                        ssoData.isSubscriber
                                    )
                                },
                                user.ssoPrimaryKey,
                                user.isMuted
                            )
                        },
                        content = it.content.toContents(),
                        deleted = it.deleted,
                        depth = it.depth,
                        edited = it.edited,
                        hasNext = it.hasNext,
                        offset = it.offset,
                        rank = it.rank?.let { rank ->
                            Rank(
                                rank.rankedByCurrentUser,
                                rank.ranksDown,
                                rank.ranksUp
                            )
                        },
                        repliesIds = it.replies?.mapNotNull { reply ->
                            try {
                                // Unlike toComment, a null replies list gives null repliesIds here
                                // rather than an empty list.
                                CommentMappers.toComment(reply).id
                            } catch (e: UnsupportedCommentTypeException) {
                                null
                            }
                        },
                        repliesCount = it.repliesCount,
                        totalRepliesCount = it.totalRepliesCount,
                        rootComment = it.rootComment,
                        status = CommentStatus.getCommentStatus(it.status),
                        writtenAt = it.writtenAt,
                        published = it.published,
                        labels = it.additionalData?.labels?.let { labels ->
                            CommentLabels(
                                labels.section,
                                labels.ids
                            )
                        }
                    )
                } ?: listOf()
            )

        }
    }

    /**
     * Maps the remote configuration tree into Config, section by section.
     */
    internal object ConfigMappers {
        /**
         * Each remote section that is null gives a null section, and nested lists and maps are
         * filtered while they are converted. lastRefreshedTime is stamped with the device clock at
         * mapping time and is not taken from the server.
         */
        fun toConfig(configRemote: ConfigRemote): Config {
            return Config(
                init = configRemote.init?.let {
                    // Connect network names that the factory maps to null are dropped, and a
                    // missing name list becomes an empty list.
                    Init(
                        brandColor = it.brandColor,
                        id = it.id,
                        mainLanguage = it.mainLanguage,
                        monetized = it.monetized,
                        name = it.name,
                        policyForceRegister = it.policyForceRegister,
                        sortBy = it.sortBy,
                        websiteUrl = it.websiteUrl,
                        connectNetworks = it.connectNetworks?.mapNotNull { connectNetworkName ->
                            LandaZoConnectFactory.getConnectNetwork(connectNetworkName)
                        } ?: emptyList(),
                        ssoEnabled = it.ssoEnabled,
                        giphyLevel = it.giphyLevel,
                        policyAllowGuestsToLike = it.policyAllowGuestsToLike
                    )
                },
                conversationConfig = configRemote.conversation?.let {
                    // For text overrides, the string check runs over the whole map first, so one
                    // non-string value anywhere discards all overrides. Inside each outer entry
                    // only four badge keys are kept, as enum keys, and any other key is dropped.
                    // The final cast to String cannot fail once that check has passed. Example:
                    // outer key k holding user.badges.admin to Staff and other.key to x becomes k
                    // holding USER_BADGES_ADMIN to Staff.
                    ConversationConfig(
                        notifyTypingIntervalSec = it.notifyTypingIntervalSec,
                        communityGuidelinesEnabled = it.communityGuidelinesEnabled,
                        communityGuidelinesTitle = it.communityGuidelinesTitle?.let { communityTitle ->
                            CommunityGuidelinesTitle(
                                communityTitle.html
                            )
                        },
                        disableImageUploadButton = it.disableImageUploadButton,
                        // Overrides are only kept when every value is a string
                        translationTextOverrides = it.translationTextOverrides?.takeIf { textOverrides ->
                            textOverrides.values.none { it.values.any { value -> value !is String } }
                        }?.mapValues { textOverride ->
                            textOverride.value.mapNotNull { value ->
                                when (value.key) {
                                    "user.badges.community-moderator" ->
                                        TranslationTextOverrides.USER_BADGES_COMMUNITY_MODERATOR to value.value
                                    "user.badges.admin" ->
                                        TranslationTextOverrides.USER_BADGES_ADMIN to value.value
                                    "user.badges.moderator" ->
                                        TranslationTextOverrides.USER_BADGES_MODERATOR to value.value
                                    "user.badges.journalist" ->
                                        TranslationTextOverrides.USER_BADGES_JOURNALIST to value.value
                                    else -> null
                                }
                            }.toMap().mapValues { entry -> entry.value as String }
                        },
                        disableVoteDown = it.disableVoteDown,
                        disableVoteUp = it.disableVoteUp,
                        enableTabs = it.enableTabs,
                        subscriberBadge = it.subscriberBadge,
                        disableOnlineDotIndicator = it.disableOnlineDotIndicator,
                        disableShareComment = it.disableShareComment,
                        showCommentEditOption = it.showCommentEditOption,
                        statusFetchRetryCount = it.statusFetchRetryCount,
                        statusFetchIntervalInMs = it.statusFetchIntervalInMs,
                        isAppealEnabled = it.isAppealEnabled
                    )
                },
                realtimeConfig = configRemote.realtime?.let {
                    // Only the start timeout is carried over from the realtime section.
                    RealtimeConfig(it.startTimeoutMilliseconds)
                },
                mobileSdk = configRemote.mobileSdk?.let {
                    // The first twelve arguments are positional and must follow MobileSdk's
                    // parameter order. The four ad web view slots are each converted on their own
                    // and stay null when absent. pubmaticConfig is read with a plain let rather
                    // than a safe call, so a PubmaticConfig is always built from the remote value.
                    MobileSdk(
                        it.isEnabled,
                        it.locale,
                        it.isRealTimeEnabled,
                        it.isBlitzEnabled,
                        it.isTypingEnabled,
                        it.isProfileEnabled,
                        it.disableInterstitialOnLogin,
                        it.configValidationTimeSeconds,
                        it.openWebWebsiteUrl,
                        it.openWebPrivacyUrl,
                        it.openWebTermsUrl,
                        it.adsWebViewConfig?.let { awv ->
                            AdsWebViewConfig(
                                awv.adsWebViewA?.let { adsWebViewDataRemote ->
                                    AdsWebViewData(
                                        adsWebViewDataRemote.url,
                                        adsWebViewDataRemote.html,
                                        adsWebViewDataRemote.displayMode
                                    )
                                },
                                awv.adsWebViewB?.let { adsWebViewDataRemote ->
                                    AdsWebViewData(
                                        adsWebViewDataRemote.url,
                                        adsWebViewDataRemote.html,
                                        adsWebViewDataRemote.displayMode
                                    )
                                },
                                awv.adsWebViewC?.let { adsWebViewDataRemote ->
                                    AdsWebViewData(
                                        adsWebViewDataRemote.url,
                                        adsWebViewDataRemote.html,
                                        adsWebViewDataRemote.displayMode
                                    )
                                },
                                awv.adsWebViewD?.let { adsWebViewDataRemote ->
                                    AdsWebViewData(
                                        adsWebViewDataRemote.url,
                                        adsWebViewDataRemote.html,
                                        adsWebViewDataRemote.displayMode
                                    )
                                }
                            )
                        },
                        isSocialLoginEnabled = it.isSocialLoginEnabled,
                        isWebAdsEnabled = it.isWebAdsEnabled,
                        isPostGifEnabled = it.isPostGifEnabled,
                        isInterstitialEnabled = it.isInterstitialEnabled,
                        isPreConversationBannerEnabled = it.isPreConversationBannerEnabled,
                        appPlayStoreUrl = it.appPlayStoreUrl,
                        pubmaticConfig = it.pubmaticConfig.let { pubmaticConfigRemote ->
                            PubmaticConfig(
                                pubmaticConfigRemote.pubId,
                                pubmaticConfigRemote.adUnitId,
                                pubmaticConfigRemote.profileId
                            )
                        },
                        disableAdsForSubscribers = it.disableAdsForSubscribers,
                        shouldShowCommentCounter = it.shouldShowCommentCounter,
                        commentCounterCharactersLimit = it.commentCounterCharactersLimit,
                        reportReasonsSupport = it.reportReasonsSupport,
                        shouldShowReportReasonsCounter = it.shouldShowReportReasonsCounter,
                        reportReasonsCounterMaxLength = it.reportReasonsCounterMaxLength,
                        shareButtonStyle = ShareButtonStyle.Companion.valueOf(it.shareButtonStyle),
                        isLoginUIEnabled = it.isLoginUIEnabled
                    )
                },
                moderation = configRemote.moderation?.let {
                    // Only blockReportByRegistered is carried over from the moderation section.
                    Moderation(
                        it.blockReportByRegistered
                    )
                },
                shared = configRemote.shared?.let {
                    // Label config maps keep their keys, and each entry's label list is converted
                    // item by item through CommentLabelConfigMappers. Report reasons whose type is
                    // NOT_EXIST are removed after mapping, so when remote options exist the reason
                    // list can end up empty but never null.
                    SharedConfig(
                        commentLabelsEnabled = it.commentLabelsEnabled,
                        commentLabelsConfig = it.commentLabelsConfig.mapValues { (_, labelsConfig) ->
                            CommentLabelsConfig(
                                labelConfigs = labelsConfig.labelConfigs.map { labelConfigRemote ->
                                    CommentLabelConfigMappers.toCommentLabelConfig(labelConfigRemote)
                                },
                                guidelineText = labelsConfig.guidelineText,
                                maxSelected = labelsConfig.maxSelected,
                                minSelected = labelsConfig.minSelected
                            )
                        },
                        votesPosition = it.votesPosition,
                        voteType = it.voteType,
                        usePublisherUserProfile = it.usePublisherUserProfile,
                        reportReasonsOptions = it.reportReasonsOptions?.let { options ->
                            ReportReasonsOptions(options.reasons.map { reason ->
                                Reasons(reason.reportType, reason.requiredAdditionalInfo)
                            }.filter { reason ->
                                reason.reportType != CommentReportType.NOT_EXIST
                            })
                        },
                        reportReasonsMinimumAdditionalTextLength = it.reportReasonsMinimumAdditionalTextLength
                    )
                },
                abTestVersions = configRemote.abTestVersions?.let { abTestRemote ->
                    AbTestVersions(abTestRemote.abTestVersionsData.mapTo(LinkedHashSet()) {
                        // Collecting into a LinkedHashSet keeps the versions in arrival order and
                        // holds equal entries only once.
                        AbTestVersionData(it.testName, it.version)
                    })
                },
                lastRefreshedTime = System.currentTimeMillis()
            )
        }
    }

    /**
     * Builds a Conversation from a read-conversation response together with the SSO completion
     * token.
     */
    internal object ConversationMappers {
        /**
         * Arguments are positional in Conversation's order. The first is the ids of top-level
         * comments only, in server order. The second is a map of every comment at all depths,
         * filled by addCommentsToMap. The users map is rebuilt as a mutable map of User under the
         * same keys as the response. The SSO completion token is passed through unchanged.
         */
        fun toConversation(response: ReadConversationResponse, ssoCompletionToken: String?): Conversation {
            return Conversation(
                response.conversation.comments.map { comment -> comment.id },
                response.conversation.comments.let {
                    // A new map is created on each call, and addCommentsToMap fills it in place.
                    val commentsMap = mutableMapOf<String, Comment>()
                    addCommentsToMap(it, commentsMap)
                    commentsMap

                },
                response.conversation.conversationId,
                response.conversation.hasNext,
                response.conversation.maxDepth,
                response.conversation.messagesCount,
                response.conversation.offset,
                response.conversation.sortBy,
                response.conversation.users.map { (userId, user) ->
                    userId to
                            User(
                                user.displayName,
                                user.id,
                                user.imageId,
                                user.isAdmin,
                                user.isJournalist,
                                user.isModerator,
                                user.isCommunityModerator,
                                user.isSuperAdmin,
                                user.registered,
                                user.userName,
                                user.online,
                                user.tokenExpiration,
                                user.ssoData?.let {
                                    // Each user's SSO data goes through SsoDataMappers, and a
                                    // missing block gives null.
                                    SsoDataMappers.toSsoData(
                                        it
                                    )
                                },
                                user.ssoPrimaryKey,
                                user.isMuted
                            )
                }.toMap().toMutableMap(),
                response.user?.let {
                    // The current user is optional in the response and becomes null when absent.
                    User(
                        it.displayName,
                        it.id,
                        it.imageId,
                        it.isAdmin,
                        it.isJournalist,
                        it.isModerator,
                        it.isCommunityModerator,
                        it.isSuperAdmin,
                        it.registered,
                        it.userName,
                        it.online,
                        it.tokenExpiration,
                        it.ssoData?.let { ssoData ->
                            SsoDataMappers.toSsoData(
                                ssoData
                            )
                        },
                        it.ssoPrimaryKey,
                        it.isMuted
                    )
                },
                try {
                    // Any exception thrown while reading the extract data yields null for that
                    // part instead of failing the whole conversation.
                    response.extractData?.let {
                        ExtractData(
                            it.description,
                            it.height,
                            it.thumbnailUrl,
                            it.title,
                            it.url,
                            it.width
                        )
                    }
                } catch (e: Exception) {
                    null
                },
                response.conversation.communityQuestion,
                response.conversation.readOnly,
                ssoCompletionToken
            )
        }
    }

    /**
     * Keeps only the subscriber flag from the remote SSO data.
     */
    internal object SsoDataMappers {
        fun toSsoData(ssoDataRemote: SSODataRemote): SSOData {
            return SSOData(ssoDataRemote.isSubscriber)
        }
    }

    /**
     * Maps profile feed items into typed posts, or into null when the type is not recognised.
     */
    internal object PostMappers {
        /**
         * Only the first message of a post is read. The result is PostComment, PostReply or null,
         * and the users map is consulted only for replies.
         */
        fun toPost(post: PostsRemote.Items, users: Map<String, UserRemote>): Post? {
            // The type string is uppercased with the English locale so that the casing does not
            // depend on the device locale. An unknown name, or any other exception such as an
            // empty message list, gives UNKNOWN. The when below has no else branch, so COMMENT,
            // REPLY and UNKNOWN are every PostType value.
            val type = try {
                PostType.valueOf(post.data.messages[0].type.toUpperCase(Locale.ENGLISH))
            } catch (e: Exception) {
                PostType.UNKNOWN
            }
            return when (type) {
                // The text is the first content part whose type is text, or an empty string when
                // there is none; all other parts are ignored.
                PostType.COMMENT -> PostComment(
                    PostType.COMMENT,
                    post.data.messages[0].time,
                    post.data.messages[0].content.find { content ->
                        content.type == "text"
                    }?.text ?: "",
                    post.data.conversation.description,
                    post.data.conversation.thumbnailUrl
                )
                // A reply also carries the user name of the replied-to user, looked up in the
                // users map by replyTo; it is null when that user is not in the map.
                PostType.REPLY -> PostReply(
                    PostType.REPLY,
                    post.data.messages[0].time,
                    post.data.messages[0].content.find { content ->
                        content.type == "text"
                    }?.text ?: "",
                    post.data.conversation.description,
                    post.data.conversation.thumbnailUrl,
                    users[post.data.messages[0].replyTo]?.userName
                )
                // Unknown types map to null rather than to a post.
                PostType.UNKNOWN -> null
            }
        }
    }

    /**
     * Copies a label config's five fields in constructor order.
     */
    internal object CommentLabelConfigMappers {
        fun toCommentLabelConfig(labelConfigRemote: CommentLabelConfigRemote): CommentLabelConfig {
            return CommentLabelConfig(
                labelConfigRemote.id,
                labelConfigRemote.text,
                labelConfigRemote.color,
                labelConfigRemote.iconName,
                labelConfigRemote.iconType
            )
        }
    }

    /**
     * The filter type is derived from the tab id, not from a separate field. The sort options are
     * passed positionally after the named arguments.
     */
    fun toConversationFilter(remote: ConversationFilterTabMetadataRemote) =
        Tab.ConversationFilter(
            id = remote.id,
            type = FilterTabType.fromValue(remote.id),
            label = remote.label,
            count = remote.count,
            remote.sortOptions
        )

    /**
     * Copies a mention field by field, with no defaults or filtering.
     */
    fun toUserMention(remote: UserMentionRemote) = UserMention(
        id = remote.id,
        displayName = remote.displayName,
        userName = remote.userName,
        imageId = remote.imageId,
        isOnline = remote.isOnline,
    )
}
