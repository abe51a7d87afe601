package unnamed

/** The base the SDK's use cases extend; they all pass 0. */
abstract class BaseUseCase(@Suppress("UNUSED_PARAMETER") flags: Int)
