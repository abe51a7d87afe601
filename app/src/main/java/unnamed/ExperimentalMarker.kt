package unnamed

/**
 * Empty marker interface that declares no members.
 */
@Keep3
interface ExperimentalMarker
