/*
 * Three singleton states, Idle, Loaded and Failed, so a when over ScreenState3 can be exhaustive.
 */
package unnamed

sealed class ScreenState3 {

    object Idle : ScreenState3()

    object Loaded : ScreenState3()

    object Failed : ScreenState3()
}
