/*
 * A function value that calls a(false) on the object it receives.
 */
package unnamed

val FocusClearer: (androidx.compose.ui.focus.c) -> Unit = {
    it.a(false)
}
