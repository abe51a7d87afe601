package unnamed

/** Another name for the app's non-fatal error kinds. */
typealias NonFatalErrorType = ErrorCode

/** The player's name for them (PlayerController's PlayerError). */
typealias AppErrorType = ErrorCode
