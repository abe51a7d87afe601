/*
 * A BaseTabSource that also exposes two presenters, first and second.
 */
package unnamed

interface DualTabSource : BaseTabSource {
    val firstTab: NewsPopupPresenter
    val secondTab: NewsPopupPresenter
}
