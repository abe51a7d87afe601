/*
 * Closed set of five navigation events; each data object is a single instance with readable
 * `toString`.
 */
package unnamed

sealed class NavigationEvent {
    data object OnBtnCloseClicked : NavigationEvent()
    data object OnBtnCancelReportClick : NavigationEvent()
    data object OnBtnContinueReportingClick : NavigationEvent()
    data object OnBtnGotItClick : NavigationEvent()
    data object OnBackPressed : NavigationEvent()
}
