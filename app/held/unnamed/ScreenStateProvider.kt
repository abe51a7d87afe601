/*
 * Supplies the screen's current cards as an immutable list.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

interface ScreenStateProvider {

    fun getUiState(): ImmutableList<CardItem>
}
