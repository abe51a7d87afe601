package unnamed

/** The tree's name for the app's non-fatal error kinds. */
typealias NonFatalErrorType = ErrorCode
