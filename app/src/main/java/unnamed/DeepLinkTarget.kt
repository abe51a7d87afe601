package unnamed

/** What a deep link resolves to (see DeepLinkResolver). */
sealed interface DeepLinkTarget
