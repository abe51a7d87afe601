/*
 * Maps a short name to a deep link target, or to null.
 */
package unnamed

interface NameResolver {
  fun resolve(shortName: String): DeepLinkTarget?
}
