package unnamed

/** The player AdContent hosts is FcVideoPlayer (same constructor and Content). */
typealias VideoPlayer = FcVideoPlayer
