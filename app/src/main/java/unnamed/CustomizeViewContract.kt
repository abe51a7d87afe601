package unnamed

/**
 * What NavigationActivity holds of its presenter: the presenter itself.
 */
interface CustomizeViewContract {
    val self: CustomizeViewPresenter

    fun presenter(): CustomizeViewPresenter = self
}
