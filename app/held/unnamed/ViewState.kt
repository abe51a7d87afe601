/*
 * Sealed screen states: three carry a NavItem through HasContent, and EmptyState carries none.
 * getText returns the item's name for content states and an empty string for EmptyState. The when
 * needs no else because every other subclass implements HasContent.
 */
package unnamed

internal sealed class ViewState {

    internal class SuccessState(private val navItem: NavItem) : ViewState(), HasContent {
        override fun getNavItem() = navItem
    }

    internal object EmptyState : ViewState()

    internal class PartialState(private val navItem: NavItem) : ViewState(), HasContent {
        override fun getNavItem() = navItem
    }

    internal class FallbackState(private val navItem: NavItem) : ViewState(), HasContent {
        override fun getNavItem() = navItem
    }

    fun getText(): String {
        return when (this) {
            is HasContent -> this.getNavItem().name
            is EmptyState -> ""
        }
    }

    sealed interface HasContent {
        fun getNavItem(): NavItem
    }
}
