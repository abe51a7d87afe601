package unnamed

/** Non-fatal errors of the app start and of deep links. */
enum class ErrorCode : NonFatalErrorSource {
    SplashScreenInitializationError,
    SplashScreenInitializationTimeout,
    RemoteConfigParseError,
    NotificationsDeeplinkError,
    CommentsUiError,
    AdsFailedToInitialize;

    override fun code(): Int = ordinal
}
