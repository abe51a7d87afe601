package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Knows the destination currently shown, by its label (the tab names for the tab roots). */
class Navigator {
    private val current = MutableStateFlow("Trending")
    val currentDestination: StateFlow<String> = current

    fun setCurrentDestination(label: String) {
        current.value = label
    }
}
