package unnamed

/** The base the SDK's repositories extend. */
abstract class BaseRepository
