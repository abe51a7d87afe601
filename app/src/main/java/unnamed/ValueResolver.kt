package unnamed

/**
 * Functional interface, so a lambda can supply resolve; the result may be null for a key.
 */
fun interface ValueResolver {
  fun resolve(key: String): NavigationTarget?
}
