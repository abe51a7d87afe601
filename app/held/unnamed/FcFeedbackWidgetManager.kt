/*
 * Decides whether a rating or a survey feedback widget should be offered, and stores the user's
 * responses in persistent settings. Both decisions are recomputed from remote config and the
 * stored values each time stateVersion changes, so every method that alters state ends with
 * bumpVersion. feedbackWidget merges the two results and prefers the survey. A rating postponement
 * lasts 7 days from its stored timestamp, or 30 days once the postpone count reaches
 * MAX_ALLOWED_POSTPONES.
 */
package unnamed

import com.nornera.mobile.kmm.core.config.model.feedback.RatingWidgetConfig
import com.nornera.mobile.kmm.core.config.model.feedback.SurveyWidgetConfig

class FcFeedbackWidgetManager(
    private val remoteConfig: RemoteConfig,
    private val settings: SettingsStore,
    private val clubInfo: ClubInfo,
    private val clock: AppClock,
    private val scope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) : FeedbackWidget {

    private var ratingPostponedOn by settings.observableOptionalNullable(RATING_POSTPONED_ON_KEY)
    private var ratingPostponedCount by settings.observableNotNull(RATING_POSTPONED_COUNT)
    private var appLaunchCount by settings.observableNotNull(APP_LAUNCH_COUNT_KEY)
    private var wasRated by settings.observableBoolean(WAS_THIS_VERSION_RATED_KEY)
    private var lastSurveyVersionClicked by settings.observableNotNull(LAST_SURVEY_VERSION_CLICKED_KEY)
    /**
     * Held only in memory, so it resets with each new instance. Once set, it hides the rating
     * widget for the rest of this instance's life.
     */
    private var isSurveyClicked = false

    /**
     * Its value has no meaning. The increment only makes the StateFlow emit, since setting an
     * equal value would not.
     */
    private val stateVersion = MutableStateFlow(0)

    /**
     * Starts eagerly with null, and stays null unless every condition below holds.
     */
    private val ratingEvents: StateFlow<FeedbackWidgetType.Rating?> =
        stateVersion.map {
            val ratingWidgetConfig = remoteConfig.ratingWidgetConfig

            val shouldRatingWidgetBeShown =
                ratingWidgetConfig != null &&
                    !wasRated &&
                    isAppLaunchThresholdMet() &&
                    !isRatingPostponed() &&
                    !isSurveyClicked &&
                    ratingWidgetConfig.shouldBeShown

            if (shouldRatingWidgetBeShown) FeedbackWidgetType.Rating(ratingWidgetConfig) else null
        }.stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Unlike the rating, this ignores wasRated. It shows only for a newer config version: for
     * example, version 3 with 2 last clicked shows until 3 is recorded.
     */
    private val surveyEvents: StateFlow<FeedbackWidgetType.Survey?> =
        stateVersion.map {
            val surveyWidgetConfig = remoteConfig.surveyWidgetConfig
            val shouldSurveyWidgetBeShown =
                surveyWidgetConfig != null &&
                    isAppLaunchThresholdMet() &&
                    surveyWidgetConfig.shouldBeShown &&
                    surveyWidgetConfig.version > lastSurveyVersionClicked

            if (shouldSurveyWidgetBeShown) FeedbackWidgetType.Survey(surveyWidgetConfig) else null
        }.stateIn(scope, SharingStarted.Eagerly, null)

    override val feedbackWidget: Flow<FeedbackWidgetType?> = combine(ratingEvents, surveyEvents) { ratingEvent, surveyEvent ->
        // Only one event at a time; the survey takes precedence
        surveyEvent ?: ratingEvent
    }

    /**
     * A rating at or above minStarsToLaunchStore marks this version as rated. Any lower or null
     * rating sets the count to the limit, which gives a 30-day postponement, and opens a feedback
     * URL carrying that rating.
     */
    override fun createRatingWidget(stars: Int?, config: RatingWidgetConfig): FeedbackWidgetResult {
        return if (stars != null && stars >= config.rating.minStarsToLaunchStore) {
            wasRated = true
            FeedbackWidgetResult.Dismissed
        } else {
            ratingPostponedCount = MAX_ALLOWED_POSTPONES
            ratingPostponedOn = clock.now().timestamp
            val url = buildUrl(stars, config.rating, config.survey)
            FeedbackWidgetResult.OpenUrl(url)
        }.also {
            bumpVersion()
        }
    }

    override fun createSurveyWidget(config: SurveyWidgetConfig): FeedbackWidgetResult.OpenUrl {
        lastSurveyVersionClicked = config.version
        isSurveyClicked = true

        bumpVersion()

        val url = buildUrl(surveyConfig = config.survey)
        return FeedbackWidgetResult.OpenUrl(url)
    }

    override fun dismiss() {
        // Each dismissal raises the counter checked against APP_LAUNCHES_THRESHOLD by one.
        appLaunchCount++
        bumpVersion()
    }

    override fun showPrompt(prompt: FeedbackWidget.Prompt) {
        // A rating prompt restarts the postponement clock and counts once, so the third one
        // switches to the 30-day period. A survey prompt records the version just as a survey
        // click does, but builds no URL.
        when (prompt) {
            is FeedbackWidget.Prompt.Rating -> {
                ratingPostponedOn = clock.now().timestamp
                ratingPostponedCount++
            }

            is FeedbackWidget.Prompt.Survey -> {
                lastSurveyVersionClicked = prompt.version
                isSurveyClicked = true
            }
        }
        bumpVersion()
    }

    private fun buildUrl(
        stars: Int? = null,
        ratingConfig: RatingWidgetConfig.Config? = null,
        surveyConfig: SurveyWidgetConfig.Config,
    ): String {
        val queryParts = mutableMapOf<String, String>()

        // Add rating star query parameter if available
        if (stars != null && ratingConfig != null) {
            // stars is 1-based, so 2 reads ratingValues[1]. A value of 0, or one past the end of
            // the list, adds no rating parameter.
            ratingConfig.ratingValues.getOrNull(stars - 1)?.let { ratingParam -> queryParts[ratingConfig.ratingEntry] = ratingParam }
        }

        surveyConfig.platformEntry?.let { platform -> queryParts[platform] = surveyConfig.platformString }
        // The map keeps insertion order, so the parameters appear as rating, then platform, then
        // version.
        queryParts[surveyConfig.versionEntry] = clubInfo.name

        return buildString {
            append(surveyConfig.baseUrl)
            if (queryParts.isNotEmpty()) {
                // A base URL that already has a query gets these parameters appended after '&'.
                append(if ('?' in this) '&' else '?')
                append(queryParts.entries.joinToString("&") { "${it.key}=${it.value}" })
            }
        }
    }

    private fun isAppLaunchThresholdMet() = appLaunchCount >= APP_LAUNCHES_THRESHOLD

    private fun isRatingPostponed(): Boolean {
        val now = clock.now().timestamp
        // Without a stored postpone timestamp, the rating is never treated as postponed.
        val postponedOn = ratingPostponedOn ?: return false
        val nextDate = nextRatingDate(postponedOn)
        return now < nextDate
    }

    private fun nextRatingDate(postponedOn: Long): Long {
        // Postpone for 30 days once the limit is reached, otherwise for 7 days
        return if (ratingPostponedCount >= MAX_ALLOWED_POSTPONES) {
            addDays(30, postponedOn)
        } else {
            addDays(7, postponedOn)
        }
    }

    private fun bumpVersion() {
        stateVersion.update { it + 1 }
    }

    companion object {
        private const val RATING_POSTPONED_COUNT = "rating_postponed_count"
        private const val RATING_POSTPONED_ON_KEY = "feedback_postponed_on"
        private const val APP_LAUNCH_COUNT_KEY = "feedback_launch_count_for_current_version"
        private const val WAS_THIS_VERSION_RATED_KEY = "feedback_was_this_app_version_rated"
        private const val LAST_SURVEY_VERSION_CLICKED_KEY = "last_survey_version_clicked"

        private const val APP_LAUNCHES_THRESHOLD = 7
        private const val MAX_ALLOWED_POSTPONES = 3
    }
}
