package unnamed

/** The app's name for its non-fatal error kinds where remote-config readers report theirs. */
typealias ConfigErrorKind = ErrorCode
