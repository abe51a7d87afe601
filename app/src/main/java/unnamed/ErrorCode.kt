/*
 * Lists the app's non-fatal error kinds, each reporting its position in the list as its numeric
 * code.
 */
package unnamed

/**
 * Non-fatal errors the app reports (NonFatalErrorType; its remote-config entries are
 * ConfigErrorKind).
 */
enum class ErrorCode : NonFatalErrorSource {
    SplashScreenInitializationError,
    SplashScreenInitializationTimeout,
    RemoteConfigParseError,
    NotificationsDeeplinkError,
    CommentsUiError,
    AdsFailedToInitialize,
    GetThreadDetailsError,
    SocketConnectionError,
    PostVoteError,
    NavigationError,
    MigrationError,
    GetMostPopularCommentsError,
    CommentCountError,
    ConfigForcedUpdateParseError,
    ConfigActivateError,
    ConfigFetchAndActivateError,
    ConfigCMPParseError,
    ConfigCompatibleLanguagesParseError,
    OpenWebCompatibleLanguagesError,
    OpenWebSpotIdsParseError,
    MatchListIntervalConfigParseError,
    ConfigTeamFallbackImageParseError,
    ConfigCompetitionFallbackImageParseError,
    ConfigSurveyWidgetError,
    ConfigSportsDataBackgroundsError,
    ConfigOptionalBottomTabParseError,
    ConfigNewsletterParseError,
    ConfigEnetTemplates,
    ConfigBettingParseError,
    ConfigBettingArticleDisclaimersParseError,
    ConfigAuthResurfaceParseError,
    LegacySoundsDetected,
    PlayerError;

    /**
     * Each code is the entry's position, so SplashScreenInitializationError is 0,
     * SplashScreenInitializationTimeout is 1 and PlayerError, the 33rd entry, is 32. Inserting,
     * removing or reordering entries shifts the codes of every later entry; only appending keeps
     * existing codes.
     */
    override fun code(): Int = ordinal
}
