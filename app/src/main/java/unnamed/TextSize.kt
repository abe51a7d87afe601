package unnamed

/** The article pages' text size. */
enum class TextSize { Normal, Large }
