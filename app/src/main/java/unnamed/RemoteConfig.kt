/*
 * Exposes the app's remote configuration as read-only properties, each delegated to
 * remoteConfigValue, remoteConfigString or remoteConfigJson, and every one of those calls receives
 * the same settingsStore, jsonConfig and errorReporter. Boolean and Int properties also pass a
 * literal default. Many properties pass a supplier: a constructor reference, a lambda that builds
 * one with an explicit key string, or a reference wrapped by keyValueReader. JSON properties
 * declared with one type argument stay nullable. Those with two type arguments pass a trailing
 * lambda that turns the nullable decoded value into the exposed type, mostly through the private
 * helpers at the bottom.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.BettingConfig
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import com.nornera.mobile.kmm.core.config.model.BettingDisclaimersConfigSchema
import com.nornera.mobile.kmm.core.config.model.CmpConfigSchema
import com.nornera.mobile.kmm.core.config.model.InterstitialConfigSchema
import com.nornera.mobile.kmm.core.config.model.MatchListRefreshIntervalConfig
import com.nornera.mobile.kmm.core.config.model.NewsletterConfigSchema
import com.nornera.mobile.kmm.core.config.model.OpenWebSpotIds
import com.nornera.mobile.kmm.core.config.model.OptionalBottomTabSchema
import com.nornera.mobile.kmm.core.config.model.betting.BettingEditorialConfig
import com.nornera.mobile.kmm.core.config.model.enet.EnetTemplates
import com.nornera.mobile.kmm.core.config.model.feedback.RatingWidgetConfig
import com.nornera.mobile.kmm.core.config.model.feedback.SurveyWidgetConfig
import com.nornera.mobile.kmm.core.config.model.update.ForcedUpdateConfigSchema
import kotlinx.collections.immutable.persistentListOf
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import androidx.annotation.Keep

/**
 * The three shared dependencies settingsStore, jsonConfig and errorReporter go into every delegate
 * call below. dateParser is read only by toOptionalBottomTabs, to turn tab start and end dates
 * into milliseconds.
 */
@Suppress("LongParameterList", "TooManyFunctions")
public class RemoteConfig(
    public val settingsStore: SettingsStore,
    public val jsonConfig: JsonConfig,
    public val dateParser: DateParser,
    public val errorReporter: ErrorHandler
) {
    /**
     * The literal after settingsStore is the flag's default, true here. The lambda receives the
     * delegate's argument and pairs it with an explicit key string in StoredValueSupplier2, the
     * same pattern used for the ads, IAB and IMA flags below.
     */
    public val isCompetitionsBottomTabShown: Boolean by remoteConfigValue(settingsStore, true, jsonConfig, errorReporter, { StoredValueSupplier2(it, "feature_flag_competitions_bottom_nav") })

    public val areAmazonAdsEnabled: Boolean by remoteConfigValue(settingsStore, true, jsonConfig, errorReporter, ::AmazonAdsFlagProvider)

    public val isLiveRampEnabled: Boolean by remoteConfigValue(settingsStore, false, jsonConfig, errorReporter, ::LiveRampFeatureFlagProvider)
    /** BottomNav's flag for the profile refresh (no other key is named for it). */
    public val booleanOrDefault: Boolean by remoteConfigValue(settingsStore, false, jsonConfig, errorReporter)

    public val isFacebookLoginEnabled: Boolean by remoteConfigValue(settingsStore, true, jsonConfig, errorReporter, ::FacebookFeatureFlag)

    /**
     * No supplier argument is passed here, so this flag depends on whatever remoteConfigValue does
     * when it is called with only the store, default, JSON config and error reporter.
     */
    public val areOpenWebCommentsEnabled: Boolean by remoteConfigValue(settingsStore, true, jsonConfig, errorReporter)

    /**
     * This lambda returns a bound reference to invoke on a new FeatureFlagSupplier. The next
     * property instead passes the FeatureFlagLookup constructor reference directly.
     */
    public val isMatchListPrefetchEnabled: Boolean by remoteConfigValue(settingsStore, false, jsonConfig, errorReporter, { FeatureFlagSupplier(it)::invoke })

    public val isMatchListNeighboringDaysPrefetchEnabled: Boolean by remoteConfigValue(settingsStore, false, jsonConfig, errorReporter, ::FeatureFlagLookup)

    public val areAdsEnabled: Boolean by remoteConfigValue(settingsStore, true, jsonConfig, errorReporter, { StoredValueSupplier2(it, "feature_flag_ads_enabled") })

    public val isAppHabibiEnabled: Boolean by remoteConfigValue(settingsStore, true, jsonConfig, errorReporter, { StoredValueSupplier2(it, "feature_flag_app_habibi_enabled") })

    public val isBannerAdsPreloadingEnabled: Boolean by remoteConfigValue(settingsStore, false, jsonConfig, errorReporter)

    public val isAdsIabSdkEnabled: Boolean by remoteConfigValue(settingsStore, true, jsonConfig, errorReporter, { StoredValueSupplier2(it, "feature_flag_ads_iab_enabled") })

    public val isAdsImaSdkEnabled: Boolean by remoteConfigValue(settingsStore, true, jsonConfig, errorReporter, { StoredValueSupplier2(it, "feature_flag_ads_ima_enabled") })

    /**
     * Same bound-invoke form as the match list prefetch flag, built from
     * AuthResurfaceFlagPrimaryTab. The default is false.
     */
    public val isPrimaryTabInitializationAborterEnabled: Boolean by remoteConfigValue(settingsStore, false, jsonConfig, errorReporter, { AuthResurfaceFlagPrimaryTab(it)::invoke })

    public val isAppsFlyerEnabled: Boolean by remoteConfigValue(settingsStore, false, jsonConfig, errorReporter, ::AppsFlyerFlagProvider)

    /**
     * The same "force_update_config" key is also read through remoteConfigJson into
     * forcedUpdateConfig. This property exposes the raw string and that one exposes the decoded
     * schema.
     */
    public val forceUpdateConfigString: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, { StoredStringSupplier(it, "force_update_config") })

    /**
     * The constructor reference goes through keyValueReader before reaching remoteConfigString,
     * unlike the plain references passed elsewhere.
     */
    public val adUnitTrendingTopBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, keyValueReader(::AdUnitTrendingTopBannerProvider))

    /**
     * Called without a supplier, as are many ad unit and slot properties below. Only the three
     * shared dependencies reach the delegate.
     */
    public val adUnitTrendingFirstMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val adUnitTrendingRepeatingMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::TrendingMpuProvider)

    public val adUnitTrendingBfa: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::AdUnitTrendingProvider)

    public val adUnitMyFeedTopBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val adUnitMyFeedTopMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val adUnitMyFeedMiddleMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val adUnitMyFeedInfinityMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::MyFeedAdUnitProvider)

    /**
     * Uses the bound-invoke lambda form rather than a plain constructor reference.
     */
    public val adUnitBettingInfinityMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, { BettingInfinityAdUnitProvider(it)::invoke })

    public val adUnitBettingTopMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::AdUnitBettingTopMpuProvider)

    public val adUnitBettingMiddleMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, keyValueReader(::AdUnitLookup))

    /**
     * The property name says top content ad, but the explicit key passed is
     * "ad_unit_article_detail_first_content_ad".
     */
    public val adUnitArticleDetailTopContentAd: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, { StoredStringSupplier(it, "ad_unit_article_detail_first_content_ad") })

    public val adUnitArticleDetailMiddleContentBfa: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::AdUnitMiddleContentProvider)

    public val adUnitArticleDetailBottomContentAd: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, keyValueReader(::AdUnitIdSupplier))

    public val adUnitArticleDetailBottomBannerAd: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::AdUnitProvider4)

    public val adUnitArticlePageInterstitial: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val adUnitMatchListTopBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val adUnitMatchListFirstMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val adUnitMatchListSecondBfa: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::AdUnitSecondMpuProvider)

    public val adUnitMatchListRepeatingMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::RepeatingMpuMatchListProvider)

    public val adUnitMatchListBottomBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::BottomBannerAdProvider)

    public val adUnitMatchPageTopBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::TopBannerAdUnit)

    public val adUnitMatchPageTopMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::AdUnitKeyLookup)

    public val adUnitMatchPageMiddleMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::MiddleMpuAdLookup)

    public val adUnitMatchPageMiddleBfa: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::AdUnitMatchPageMiddleLookup)

    public val adUnitMatchPageInfinityMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::AdUnitMatchPageInfinityMpuSupplier)

    public val adUnitMatchPageBottomBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::BottomBannerAdUnitLookup)

    public val adUnitMatchPageInterstitial: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val adUnitHomePageInterstitialAppOpen: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, keyValueReader(::HomepageInterstitialAdUnitProvider))

    public val adUnitTeamPageInterstitial: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val adUnitCompetitionPageInterstitial: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val adUnitCompetitionPageTopBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::CompetitionTopBannerAdProvider)

    public val adUnitCompetitionPageTopMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val adUnitCompetitionPageInfinityMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::AdUnitIdProvider)

    public val adUnitCompetitionPageBottomBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::BottomBannerAdUnitLambda)

    public val adUnitTeamPageTopBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val adUnitTeamPageBottomBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val adUnitTeamPageTopMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::AdUnitSupplier)

    public val adUnitTeamPageInfinityMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::InfinityMpuAdUnitProvider)

    public val adUnitTeamPageMiddleMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val adUnitPlayerPageTopBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, keyValueReader(::AdUnitIdProvider3))

    public val adUnitPlayerPageBottomBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::BottomBannerAdUnitProvider)

    public val adUnitPlayerPageTopMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::PlayerMpuAdProvider)

    public val adUnitPlayerPageInfinityMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val adUnitPlayerPageMiddleMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::AdUnitProvider)

    public val adUnitArticleUnibetCommentingBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, keyValueReader(::AdUnitIdProvider2))

    public val adUnitArticleUnibetSponsoredBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val adUnitArticleUnibetTopBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::AdUnitLoader)

    /**
     * Slot UUID strings are read with the same remoteConfigString delegate as the ad unit strings
     * above.
     */
    public val slotUuidArticleMpu2: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::ArticleMpuSlotUuidGetter)

    public val slotUuidArticleMpuX: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val slotUuidArticleBottomBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val slotUuidMatchesBottomBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::BottomBannerUuidMatchFlag)

    public val slotUuidMatchesMpu1: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::SlotUuidMatchLookup)

    public val slotUuidMatchesMpuX: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::SlotUuidLookup)

    public val slotUuidMyFeedMpu1: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::MyFeedSlotProvider)

    public val slotUuidMyFeedMpuX: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val slotUuidTrendingMpu1: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::TrendingMpuSlotProvider)

    public val slotUuidTrendingMpuX: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::TrendingMpuSlotLookup)

    public val slotUuidMatchPageTopBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val slotUuidMatchPageTopMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::MatchPageTopMpuProvider)

    public val slotUuidMatchPageMiddleMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::MpuSlotLookup)

    public val slotUuidMatchPageInfinityMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val slotUuidMatchPageBottomBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::BottomBannerSlotLookup)

    public val slotUuidCompetitionPageTopBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val slotUuidCompetitionPageTopMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val slotUuidCompetitionPageInfinityMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::InfinityMpuSlotProvider)

    public val slotUuidCompetitionPageBottomBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::SlotUuidGetter)

    public val slotUuidTeamPageTopBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::BannerSlotProvider)

    public val slotUuidTeamPageBottomBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::TeamPageBottomBannerProvider)

    public val slotUuidTeamPageTopMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val slotUuidTeamPageInfinityMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val slotUuidTeamPageMiddleMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::SlotUuidProvider3)

    public val slotUuidPlayerPageTopBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::SlotUuidProvider2)

    public val slotUuidPlayerPageBottomBanner: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    public val slotUuidPlayerPageTopMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::SlotUuidProvider)

    public val slotUuidPlayerPageInfinityMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, ::PlayerPageSlotReader)

    public val slotUuidPlayerPageMiddleMpu: String by remoteConfigString(settingsStore, jsonConfig, errorReporter)

    /**
     * A single type argument leaves the property nullable. No mapping lambda is given, so callers
     * must handle a missing or undecodable value themselves.
     */
    public val cmpConfig: CmpConfigSchema? by remoteConfigJson<CmpConfigSchema>(settingsStore, jsonConfig, errorReporter)

    public val newsletterConfig: NewsletterConfigSchema? by remoteConfigJson<NewsletterConfigSchema>(settingsStore, jsonConfig, errorReporter, ::NewsletterConfigProvider)

    /**
     * Nullable for the same reason as cmpConfig. No supplier is passed.
     */
    public val bettingConfig: BettingConfig? by remoteConfigJson<BettingConfig>(settingsStore, jsonConfig, errorReporter)

    public val contactInfoPageEnabled: Boolean by remoteConfigValue(settingsStore, true, jsonConfig, errorReporter, ::ContactInfoPageFlag)

    /**
     * This is the only Int setting. Its default is 2, and its key "match_list_days" is given
     * explicitly to IntKeySupplier.
     */
    public val matchListDaysAbsoluteRange: Int by remoteConfigValue(settingsStore, 2, jsonConfig, errorReporter, { IntKeySupplier(it, "match_list_days") })

    /**
     * With two type arguments, the first is the decoded JSON type and the second is the exposed
     * type. The trailing lambda gets the nullable decoded list and must return the non-null
     * exposed list.
     */
    public val topPlayers: List<String> by remoteConfigJson<List<String>, List<String>>(settingsStore, jsonConfig, errorReporter, ::TopPlayersProvider) {
        // A null or empty list falls back to the built-in top players.
        topPlayersOrDefault(it)
    }

    /**
     * Entries are kept only if their trimmed length is 2, and kept entries are not trimmed. For
     * example ["en", " de", "eng"] becomes ["en", " de"], and null becomes an empty list.
     */
    public val compatibleLanguages: List<String> by remoteConfigJson<List<String>, List<String>>(settingsStore, jsonConfig, errorReporter, ::CompatibleLanguagesProvider) {
        filterTwoLetterCodes(it)
    }

    /**
     * Same two-letter filtering as compatibleLanguages, but no supplier is passed.
     */
    public val compatibleCountries: List<String> by remoteConfigJson<List<String>, List<String>>(settingsStore, jsonConfig, errorReporter) {
        filterTwoLetterCodes(it)
    }

    /**
     * The helper in the trailing lambda guarantees a non-null schema. A missing value becomes one
     * built from an empty list.
     */
    public val bettingArticleDisclaimers: BettingDisclaimersConfigSchema by remoteConfigJson<BettingDisclaimersConfigSchema, BettingDisclaimersConfigSchema>(
        settingsStore,
        jsonConfig,
        errorReporter,
        ::DisclaimersProvider
    ) {
        bettingDisclaimersOrDefault(it)
    }

    /**
     * Decodes the same key that forceUpdateConfigString reads raw, without a mapping lambda, so
     * this property can be null.
     */
    public val forcedUpdateConfig: ForcedUpdateConfigSchema? by remoteConfigJson<ForcedUpdateConfigSchema>(settingsStore, jsonConfig, errorReporter, { StoredStringSupplier(it, "force_update_config") })

    public val surveyWidget: SurveyWidgetConfig? by remoteConfigJson<SurveyWidgetConfig>(settingsStore, jsonConfig, errorReporter, ::SurveyWidgetProvider)

    /**
     * No supplier and no mapping lambda, so the value can be null.
     */
    public val ratingWidget: RatingWidgetConfig? by remoteConfigJson<RatingWidgetConfig>(settingsStore, jsonConfig, errorReporter)

    /**
     * The schema list is decoded here and then converted to ContentCard values. The exposed type
     * stays nullable because the converter returns null when nothing was decoded.
     */
    public val optionalBottomTabConfig: List<ContentCard>? by remoteConfigJson<List<OptionalBottomTabSchema>, List<ContentCard>?>(
        settingsStore,
        jsonConfig,
        errorReporter,
        ::OptionalTabProvider
    ) {
        toOptionalBottomTabs(it)
    }

    /**
     * A null list becomes empty. The team list below uses the same helper with an explicit key.
     */
    public val competitionUuidsForFallbackImage: List<String> by remoteConfigJson<List<String>, List<String>>(settingsStore, jsonConfig, errorReporter, ::StringPreferenceGetter) {
        uuidsOrEmpty(it)
    }

    public val teamUuidsForFallbackImage: List<String> by remoteConfigJson<List<String>, List<String>>(settingsStore, jsonConfig, errorReporter, { StoredStringSupplier(it, "image_fallback_team_uuids") }) {
        uuidsOrEmpty(it)
    }

    public val adVideoConfig: String by remoteConfigString(settingsStore, jsonConfig, errorReporter, keyValueReader(::AdVideoConfigProvider))

    /**
     * A missing background config is replaced with TopPlayersConfig.pageColors, so the property is
     * never null.
     */
    public val genericSportsDataBackgrounds: SportsDataPageColors.Generic by remoteConfigJson<SportsDataPageColors.Generic, SportsDataPageColors.Generic>(
        settingsStore,
        jsonConfig,
        errorReporter,
        { StoredStringSupplier(it, "sports_data_backgrounds") }
    ) {
        sportsDataBackgroundsOrDefault(it)
    }

    public val enetTemplates: EnetTemplates by remoteConfigJson<EnetTemplates, EnetTemplates>(settingsStore, jsonConfig, errorReporter, ::StoreTemplatesProvider) {
        enetTemplatesOrDefault(it)
    }

    /**
     * No supplier is passed. The schema is mapped to InterstitialConfig, whose fallback is written
     * in toInterstitialConfig.
     */
    public val interstitialConfig: InterstitialConfig by remoteConfigJson<InterstitialConfigSchema, InterstitialConfig>(
        settingsStore,
        jsonConfig,
        errorReporter
    ) {
        toInterstitialConfig(it)
    }

    public val bettingEditorialConfig: BettingEditorialConfig? by remoteConfigJson<BettingEditorialConfig>(settingsStore, jsonConfig, errorReporter, ::EditorialConfigProvider)

    public val openWebSpotIds: OpenWebSpotIds? by remoteConfigJson<OpenWebSpotIds>(settingsStore, jsonConfig, errorReporter, ::OpenWebSpotIdsProvider)

    /**
     * Null falls back to an empty list inline. No language filtering is applied, unlike
     * compatibleLanguages.
     */
    public val openWebCompatibleLanguages: List<String> by remoteConfigJson<List<String>, List<String>>(settingsStore, jsonConfig, errorReporter, ::CompatibleLanguagesReader) {
        it ?: emptyList()
    }

    /**
     * Uses the bound-invoke supplier form. A missing list becomes empty rather than null.
     */
    public val authenticationResurfaceCounts: List<Int> by remoteConfigJson<List<Int>, List<Int>>(settingsStore, jsonConfig, errorReporter, { AuthResurfaceCountsFlag(it)::invoke }) {
        it ?: emptyList()
    }

    /**
     * Never null: a missing value is replaced by MatchListRefreshIntervalConfig constructed with
     * 0.
     */
    public val matchListRefreshIntervalConfig: MatchListRefreshIntervalConfig by remoteConfigJson<MatchListRefreshIntervalConfig, MatchListRefreshIntervalConfig>(
        settingsStore,
        jsonConfig,
        errorReporter,
        ::MatchRefreshIntervalProvider
    ) {
        it ?: MatchListRefreshIntervalConfig(0)
    }

    /**
     * distinct keeps the first occurrence in order, so ["a", "a", "b"] yields ["a", "b"]. Null or
     * an empty list falls back to the uuids of TopPlayersConfig.topPlayers, and entries whose uuid
     * is null are dropped by mapNotNull.
     */
    private fun topPlayersOrDefault(players: List<String>?): List<String> {
        if (players != null && players.distinct().isNotEmpty()) {
            return players.distinct()
        }
        return TopPlayersConfig.topPlayers.mapNotNull { it.uuid }
    }

    /**
     * Keeps only the codes that are two characters long after trimming.
     */
    private fun filterTwoLetterCodes(codes: List<String>?): List<String> =
        codes?.filter { it.trim().length == 2 } ?: emptyList()

    /**
     * Gives a schema built from an empty list when nothing was decoded, so
     * bettingArticleDisclaimers is never null.
     */
    private fun bettingDisclaimersOrDefault(disclaimers: BettingDisclaimersConfigSchema?): BettingDisclaimersConfigSchema =
        disclaimers ?: BettingDisclaimersConfigSchema(emptyList())

    /**
     * Null input returns null rather than an empty list, and that null reaches
     * optionalBottomTabConfig unchanged. Schemas are converted in input order, and tab_index is
     * passed through without sorting.
     */
    private fun toOptionalBottomTabs(schemas: List<OptionalBottomTabSchema>?): List<ContentCard>? {
        if (schemas == null) return null
        val tabs = persistentListOf<ContentCard>().builder()
        for (schema in schemas) {
            // Dates are parsed only when present. An absent start or end date stays null in the
            // resulting card.
            val startDate = schema.startDate?.let { dateParser.parseIsoToMillis(it) }
            val endDate = schema.endDate?.let { dateParser.parseIsoToMillis(it) }
            // Tabs of an unknown type or without their target are skipped
            val tab = if (schema.type == "web" && schema.url != null) {
                // The type match is exact, so a type of "Web" or "Competition" falls through to
                // null. The web and competition branches pass the same name, icon,
                // allowed_country, dates and tab_index and differ only in url versus uuid.
                ContentCard.WebView(schema.name, schema.url, schema.icon, schema.allowed_country, startDate, endDate, schema.tab_index)
            } else if (schema.type == "competition" && schema.uuid != null) {
                ContentCard.CompetitionView(schema.name, schema.uuid, schema.icon, schema.allowed_country, startDate, endDate, schema.tab_index)
            } else {
                null
            }
            if (tab != null) {
                tabs.add(tab)
            }
        }
        // If every schema is skipped, the result is an empty list, not null. Only a null input
        // yields null.
        return tabs.build()
    }

    private fun uuidsOrEmpty(uuids: List<String>?): List<String> = uuids ?: emptyList()

    /**
     * A missing value falls back to the shared page colours in TopPlayersConfig.
     */
    private fun sportsDataBackgroundsOrDefault(backgrounds: SportsDataPageColors.Generic?): SportsDataPageColors.Generic =
        backgrounds ?: TopPlayersConfig.pageColors

    /**
     * A missing value falls back to EnetTemplates(), so the property is never null.
     */
    private fun enetTemplatesOrDefault(templates: EnetTemplates?): EnetTemplates = templates ?: EnetTemplates()

    /**
     * A decoded schema is copied field by field in positional order: open limit, then the match,
     * team, competition and article page frequencies. The two app-start timings become Durations,
     * so an interval of 10 becomes 10 minutes and a timeout of 8 becomes 8 seconds.
     */
    private fun toInterstitialConfig(schema: InterstitialConfigSchema?): InterstitialConfig =
        if (schema != null) {
            InterstitialConfig(
                schema.interstitialOpenLimit,
                schema.matchPageInterstitialOpenFrequency,
                schema.teamPageInterstitialOpenFrequency,
                schema.competitionPageInterstitialOpenFrequency,
                schema.articlePageInterstitialOpenFrequency,
                schema.appStartInterstitialOpenIntervalInMinutes.toDuration(DurationUnit.MINUTES),
                schema.appStartInterstitialLoadingTimeoutInSeconds.toDuration(DurationUnit.SECONDS),
                schema.appStartInterstitialAllowedCountries
            )
        } else {
            // The fallback when nothing decodes: open limit 3, each page frequency 5, a 6-minute
            // app-start interval, a 5-second loading timeout and no allowed countries.
            InterstitialConfig(
                3,
                5,
                5,
                5,
                5,
                6.toDuration(DurationUnit.MINUTES),
                5.toDuration(DurationUnit.SECONDS),
                emptyList()
            )
        }
}
