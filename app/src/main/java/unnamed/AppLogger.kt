package unnamed

/** The SDK's logger as TagLogger and AbTestGroupRepository name it. */
typealias AppLogger = SdkLogger
