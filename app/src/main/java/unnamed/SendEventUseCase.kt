/*
 * Builds analytics Event objects for each event type and dispatches them. getEventWithCommonParams
 * fills the fields every event shares: type value, source, item type, locale, config value, user
 * state, ad id, A/B split and extras. getAnalyticsEvent then adds per-type fields taken from
 * AnalyticsParams. sendEvent calls getAnalyticsEvent and forwards the result to the analytics
 * repository, the tracking delegate, or both, and drops the event when getAnalyticsEvent returns
 * null.
 */
package unnamed

import java.util.HashMap
import java.util.Locale

import landaZo.common.model.Event
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.analytics.EngineStatus
import landaZo.core.domain.appenum.analytics.ItemType
import landaZo.core.domain.appenum.analytics.SourceType
import unnamed.AnalyticsEventType as SortOrder

/**
 * Collaborators are injected, and the class keeps no per-call state of its own besides the shared
 * companion map.
 */
class SendEventUseCase(
    val analyticsRepository: AnalyticsRepository,
    val userRepository: UserRepository,
    val readingEventHelper: UsageTimeTracker,
    val getAbTestGroupUseCase: GetAbTestGroupUseCase,
    val adProvider: AdIdProvider,
    val getConfigUseCase: GetConfigUseCase,
    val trackEventDelegateUseCase: TrackEventDelegate
) {
    /**
     * Returns null only for TIME_IN_VIEW when no time was tracked. Every other type yields the
     * common event, possibly with extra fields copied from analyticsParams, and types not listed
     * get the common fields only.
     */
    suspend fun getAnalyticsEvent(
        sortOrder: SortOrder,
        analyticsParams: AnalyticsParams
    ): Event? {
        // Common fields are set first, so the branches below only add or overwrite per-type fields
        // on the same object.
        val event = getEventWithCommonParams(sortOrder, analyticsParams)
        return when (sortOrder) {
            SortOrder.FIRST_IMPRESSION,
            SortOrder.FIRST_IMPRESSION_FOR_CONVERSATION_ADAPTER -> event.apply {
                messageId = analyticsParams.messageId
                relatedMessageId = analyticsParams.relatedMessageId
            }

            SortOrder.IMPRESSION_FOR_LAUNCHER,
            SortOrder.IMPRESSION,
            SortOrder.IMPRESSION_FOR_CONVERSATION_ADAPTER -> event.apply {
                totalComments = analyticsParams.totalComments
            }

            SortOrder.OPEN_FULL_ARTICLE,
            SortOrder.LINK_CLICK -> event.apply {
                messageId = analyticsParams.messageId
                relatedMessageId = analyticsParams.relatedMessageId
            }

            SortOrder.REPLY_TOU -> event.apply {
                messageId = analyticsParams.messageId
                relatedMessageId = analyticsParams.relatedMessageId
                itemId = analyticsParams.itemId
                targetType = analyticsParams.targetType
            }

            // Viewing one's own profile is recorded as "my-profile" rather than the raw id, as
            // decided by getTargetId.
            SortOrder.VIEW_USER_PROFILE -> event.apply {
                targetId = getTargetId(analyticsParams.targetUserId)
            }

            SortOrder.LOGIN_START,
            SortOrder.LOGIN_COMPLETE,
            SortOrder.LOGIN_CANCEL -> event.apply {
                targetType = analyticsParams.targetType
            }

            SortOrder.REPORT_COMMENT -> event.apply {
                messageId = analyticsParams.messageId
                relatedMessageId = analyticsParams.relatedMessageId
                itemId = analyticsParams.itemId
                targetType = analyticsParams.targetType
            }

            SortOrder.READ_ONLY -> event.apply {
                targetType = analyticsParams.targetType
            }

            SortOrder.VISUAL_CUE_CLICK -> event.apply {
                segment = "clicked"
            }

            SortOrder.TERM_OF_USE_SHOW -> event.apply {
                targetType = analyticsParams.targetType
            }

            SortOrder.TERM_OF_USE_CLICK -> event.apply {
                targetType = analyticsParams.targetType
                messageId = analyticsParams.messageId
                relatedMessageId = analyticsParams.relatedMessageId
                itemType = analyticsParams.itemType
            }

            SortOrder.ADS_IN_VIEW -> event.apply {
                relatedMessageId = analyticsParams.relatedMessageId
            }

            // Because apply is inline, the return null inside it leaves getAnalyticsEvent itself,
            // and sendEvent then sends nothing. A tracked total of, say, 4500 is stored as the
            // event count.
            SortOrder.TIME_IN_VIEW -> event.apply {
                val totalTime = readingEventHelper.totalTime
                if (totalTime == 0L) {
                    return null
                }
                count = totalTime
            }

            SortOrder.ENGINE_MODERATION -> event.apply {
                // engineStatus is stored as its value, or as null when the params carry none.
                engineStatus = analyticsParams.engineStatus?.value
                targetType = analyticsParams.targetType
                inView = analyticsParams.inView
                engineVendorName = analyticsParams.engineVendorName
            }

            SortOrder.VIEW_URL -> event.apply {
                targetUrl = analyticsParams.targetUrl
            }

            // CONVERSATION_AWARENESS_IMPRESSION shares this branch, but unlike the rest of the
            // group it is also sent to the analytics repository by sendEvent.
            SortOrder.REPLY_IMPRESSION,
            SortOrder.VISITOR_REPLY_IMPRESSION,
            SortOrder.VISITOR_MANAGER_REPLY_IMPRESSION,
            SortOrder.VISITOR_REPLY_IMPRESSION_READ_ONLY,
            SortOrder.READ_ONLY_IMPRESSION,
            SortOrder.ARTICLE_WIDGET_IMPRESSION,
            SortOrder.ARTICLE_RELATED_WIDGET_IMPRESSION,
            SortOrder.OPEN_ARTICLE_WIDGET,
            SortOrder.NOTIFICATION_IMPRESSION,
            SortOrder.CONVERSATION_AWARENESS_IMPRESSION -> event.apply {
                messageId = analyticsParams.messageId
                relatedMessageId = analyticsParams.relatedMessageId
                userId = analyticsParams.userId
            }

            SortOrder.VIEW_PROFILE_401 -> event.apply {
                relatedMessageId = analyticsParams.relatedMessageId
            }

            else -> event
        }
    }

    /**
     * Reads config, user, ad id and A/B test data on each call, so every event reflects state at
     * build time. A config error leaves userIdHashed null rather than failing.
     */
    suspend fun getEventWithCommonParams(
        sortOrder: SortOrder,
        analyticsParams: AnalyticsParams
    ): Event {
        val eventType = sortOrder.value
        // Any type not listed here falls back to the conversation source.
        val source = when (sortOrder) {
            SortOrder.IMPRESSION_FOR_LAUNCHER -> SourceType.LAUNCHER.source

            SortOrder.LOGIN,
            SortOrder.LOGIN_OPEN,
            SortOrder.LOGIN_START,
            SortOrder.LOGIN_COMPLETE,
            SortOrder.LOGIN_CANCEL -> SourceType.LOGIN_PAGE.source

            SortOrder.IMPRESSION_FOR_MAIN_VIEW,
            SortOrder.READ_TICKER,
            SortOrder.SETTINGS_ENGAGEMENTS_IMPRESSION -> SourceType.MAIN_PAGE.source

            else -> SourceType.CONVERSATION.source
        }

        // Maps the event type to an ItemType and then to its itemType string, and types not listed
        // get null. LOGIN and READ_ONLY map to LOGIN, like the login steps below them.
        val itemType = when (sortOrder) {
            SortOrder.FIRST_IMPRESSION,
            SortOrder.FIRST_IMPRESSION_FOR_CONVERSATION_ADAPTER,
            SortOrder.TIME_IN_VIEW,
            SortOrder.ENGINE_MODERATION -> ItemType.MAIN

            SortOrder.LOGIN,
            SortOrder.READ_ONLY -> ItemType.LOGIN

            SortOrder.LOGIN_OPEN,
            SortOrder.LOGIN_START,
            SortOrder.LOGIN_COMPLETE,
            SortOrder.LOGIN_CANCEL -> ItemType.LOGIN

            else -> null
        }.let {
            it?.itemType ?: null
        }

        // This is the default locale's string form, for example "en_US" for US English.
        val placement = Locale.getDefault().toString()

        val response = getConfigUseCase.configRepository.getConfig()
        val websiteUrl = when (response) {
            is LandaZoResponse.Success -> response.data.init?.websiteUrl
            is LandaZoResponse.Error -> null
        }
        // As assigned here, userIdHashed receives the config websiteUrl, logInStatus the user id
        // and logInType the registration flag.
        return Event(
            eventType = eventType,
            source = source,
            itemType = itemType,
            placement = placement,
            userIdHashed = websiteUrl,
            logInStatus = userRepository.getUserId(),
            logInType = userRepository.isRegistered(),
            adId = adProvider.getAdId(),
            abTestGroup = getSplitName(analyticsParams.postId),
            extra = extraParams
        )
    }

    /**
     * Looks for the first A/B group whose testName is "56" for this post. Because splitName starts
     * empty, no "|" separator is ever added here, so the result is either "" or "56:<group>", for
     * example "56:B" for group B.
     */
    suspend fun getSplitName(abTestPreId: String): String {
        var splitName = ""
        getAbTestGroupUseCase.execute(abTestPreId)
            .find { it.testName == "56" }?.also {
                splitName += "${if (splitName.isNotEmpty()) "|" else ""}${it.testName}:${it.group}"
            }
        return splitName
    }

    /**
     * Returns "my-profile" when the target equals the current user's id, and otherwise returns the
     * target id unchanged, which may be null.
     */
    suspend fun getTargetId(targetUserId: String?): String? {
        return if (targetUserId == userRepository.getUserId()) {
            "my-profile"
        } else {
            targetUserId
        }
    }

    /**
     * Builds the event and stops without sending anything when it is null.
     */
    suspend fun sendEvent(sortOrder: SortOrder, params: AnalyticsParams) {
        val event = getAnalyticsEvent(sortOrder, params) ?: return
        // These event types are only passed to the delegate, not to the analytics repository
        when (sortOrder) {
            // CONVERSATION_AWARENESS_IMPRESSION is not in this list, so it goes to both the
            // repository and the delegate.
            SortOrder.LINK_CLICK,
            SortOrder.ADS_IN_VIEW,
            SortOrder.VIEW_URL,
            SortOrder.REPLY_IMPRESSION,
            SortOrder.VISITOR_REPLY_IMPRESSION,
            SortOrder.VISITOR_MANAGER_REPLY_IMPRESSION,
            SortOrder.VISITOR_REPLY_IMPRESSION_READ_ONLY,
            SortOrder.READ_ONLY_IMPRESSION,
            SortOrder.VIEW_PROFILE_401,
            SortOrder.ARTICLE_WIDGET_IMPRESSION,
            SortOrder.ARTICLE_RELATED_WIDGET_IMPRESSION,
            SortOrder.OPEN_ARTICLE_WIDGET,
            SortOrder.NOTIFICATION_IMPRESSION -> Unit

            else -> analyticsRepository.sendEvent(params.postId, event)
        }
        // Runs for every non-null event, after the repository send when that send happens.
        trackEventDelegateUseCase.send(sortOrder, event)
    }

    /**
     * Only postId is required, and it keys both the repository send and the A/B lookup. The other
     * fields default to null and are read only by the event types that need them.
     */
    data class AnalyticsParams(
        val postId: String,
        val messageId: String? = null,
        val relatedMessageId: String? = null,
        val totalComments: Int? = null,
        val itemId: String? = null,
        val targetType: String? = null,
        val targetUserId: String? = null,
        val targetUrl: String? = null,
        val inView: String? = null,
        val engineVendorName: String? = null,
        val engineStatus: EngineStatus? = null,
        val itemType: String? = null,
        val userId: String? = null
    )

    companion object {
        /**
         * A single mutable map is held in the companion, so all instances and all events built
         * here share it as their extra value.
         */
        val extraParams = HashMap<String, String>()
    }
}
