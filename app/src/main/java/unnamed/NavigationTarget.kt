/*
 * Closed set of destinations the app can navigate to. It has singleton states for error, loading,
 * empty, closed and an in-app web page, an article identified by uuid and content type, and a
 * match page.
 */
package unnamed

sealed class NavigationTarget {

    object ErrorTarget : NavigationTarget()

    object LoadingTarget : NavigationTarget()

    object EmptyTarget : NavigationTarget()

    object ClosedTarget : NavigationTarget()

    /** A link the app opens in its own web page screen. */
    object InternalLoadingScreen : NavigationTarget()

    data class Article @JvmOverloads constructor(
        val uuid: String,
        val contentType: ContentType,
        val editionCode: String? = null,
    ) : NavigationTarget()

    class MatchPage(
        val type: PageType?,
        val uuid: String,
    ) : NavigationTarget() {

        /**
         * uuid is compared by value, but type is compared by reference. hashCode uses the same two
         * fields, so objects that are equal always hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MatchPage) return false
            if (uuid != other.uuid) return false
            return type === other.type
        }

        override fun hashCode(): Int = uuid.hashCode() * 31 + (type?.hashCode() ?: 0)

        override fun toString(): String = "MatchPage(uuid=$uuid, type=$type)"
    }
}
