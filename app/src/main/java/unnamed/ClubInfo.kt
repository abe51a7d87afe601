/*
 * Describes a club by its name, logo URL, slug and favorite flag.
 */
package unnamed

interface ClubInfo {
    val name: String
    val logoUrl: String
    val slug: String
    val isFavorite: Boolean
}
