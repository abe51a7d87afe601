package unnamed

/** Whether a filtered list has entries (Loaded) or none (Empty). */
enum class LoadingState { Loaded, Empty }
