package unnamed

/** The player AdContent hosts is the tree's FcVideoPlayer (same constructor and Content). */
typealias VideoPlayer = FcVideoPlayer
