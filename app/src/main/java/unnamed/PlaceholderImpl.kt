package unnamed

/**
 * Has no members. It serves only as an ExperimentalMarker instance under Keep3.
 */
@Keep3
class PlaceholderImpl : ExperimentalMarker
