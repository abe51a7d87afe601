package unnamed

/** The match list's live button: live-only on or off with the live count, no count, or unknown (another day than today). */
sealed class GetButtonState {
    data class LiveWithCount(val count: Int) : GetButtonState()

    data class NotLiveWithCount(val count: Int) : GetButtonState()

    data object NoCountState : GetButtonState()

    data object UnknownState : GetButtonState()
}
