package unnamed

/** The type of a remote-config reader's non-fatal error (one of the app's error kinds). */
typealias ConfigErrorType = ErrorCode
