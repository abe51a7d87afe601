package unnamed

/** The tree's name for the app's non-fatal error kinds where remote-config readers report theirs. */
typealias ConfigErrorKind = ErrorCode
