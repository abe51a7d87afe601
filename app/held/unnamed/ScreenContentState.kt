/*
 * Models four screen states; Success requires header, tabs and bottom banner, others carry an
 * optional header defaulting to null.
 */
package unnamed

sealed class ScreenContentState {

	abstract val header: ScreenHeader?

	data class Loading(override val header: ScreenHeader? = null) : ScreenContentState()
	data class Success(
		override val header: ScreenHeader,
		val tabs: ListState<TabItem>,
		val bottomBanner: AdType2.BottomBanner,
	) : ScreenContentState()

	data class Empty(override val header: ScreenHeader? = null) : ScreenContentState()
	data class Error(override val header: ScreenHeader? = null) : ScreenContentState()

}
