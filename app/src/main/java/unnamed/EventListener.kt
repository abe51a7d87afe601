/*
 * Receives UI events, with one onEvent call for each event delivered.
 */
package unnamed

import landaZo.core.sample.ui.base.UiEvent

interface EventListener {
    fun onEvent(event: UiEvent)
}
