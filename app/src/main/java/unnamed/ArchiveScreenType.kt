package unnamed

/** The archive screen's top bar, by declaration order: back and actions, back and subtitle, none. */
enum class ArchiveScreenType { Goal, Subtitled, Bare }
