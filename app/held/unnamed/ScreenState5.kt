/*
 * Closed set of two singleton screen states, Idle and Active, based on KindBase.
 */
package unnamed

sealed class ScreenState5 : KindBase() {
    object Idle : ScreenState5()

    object Active : ScreenState5()
}
