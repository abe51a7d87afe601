package unnamed

/** Non-fatal errors of the app start. */
enum class ErrorCode : NonFatalErrorSource {
    SplashScreenInitializationError,
    SplashScreenInitializationTimeout;

    override fun code(): Int = ordinal
}
