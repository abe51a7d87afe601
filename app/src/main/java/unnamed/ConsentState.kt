/*
 * Holds the consent state: either the starting state or a click that records whether consent was
 * accepted.
 */
package unnamed

sealed class ConsentState {
    data object Initial : ConsentState()

    data class Clicked(val isAccepted: Boolean) : ConsentState()
}
