package unnamed

/** Non-fatal errors of the app start. */
enum class ErrorCode : NonFatalErrorSource {
    SplashScreenInitializationError,
    SplashScreenInitializationTimeout,
    RemoteConfigParseError;

    override fun code(): Int = ordinal
}
