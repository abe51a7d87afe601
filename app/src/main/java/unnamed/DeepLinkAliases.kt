package unnamed

/** MainActivity's names for the deep-link resolver (NameResolver) and its result (DeepLinkTarget). */
typealias LinkResolver = NameResolver
typealias DeepLink = DeepLinkTarget
